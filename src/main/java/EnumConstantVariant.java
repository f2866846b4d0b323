/**
 * Inventory with a 64-item stack limit whose clear, after the base clear runs, notifies the owning
 * container through onInventoryChanged.
 */
public class EnumConstantVariant extends SimpleInventory {
	public final SlotContainer owner;

	public EnumConstantVariant(SlotContainer owner, String name, boolean dynamicProvider, int countAttribute) {
		super(name, dynamicProvider, countAttribute);
		this.owner = owner;
	}

	@Override
	public int getMaxCountPerStack() {
		return 64;
	}

	@Override
	public void clear() {
		super.clear();
		owner.onInventoryChanged(this);
	}
}
