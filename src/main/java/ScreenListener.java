/*
 * Listens for a ContainerScreen but reacts only to slot changes. Each changed stack and its slot
 * index go to the static ContainerScreen.slotHandler. Inventory, entity and progress events are
 * ignored.
 */
import java.util.List;

public class ScreenListener implements EventListener {
	
	private final ContainerScreen owner;
	
	public ScreenListener(ContainerScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onInventoryChanged(Container2 containerToSend, Inventory inventory) {}

	@Override
	public void onEntitiesAdded(Container2 containerIn, List itemsList) {}

	@Override
	public void onSlotChanged(Container2 containerIn, int slotInd, ItemStack stack) {
		ContainerScreen.slotHandler.setSlot(stack, slotInd);
	}

	@Override
	public void onProgressChanged(Container2 containerIn, int varToUpdate, int newValue) {}
	
	
}
