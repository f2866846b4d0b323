/*
 * Builds a container that joins four slots of a separate inventory with the player's 27 main and 9
 * hotbar slots, and keeps their client-side state in sync. Container indices 0-2 and 3 map to
 * inventory indices 0-3, 4-30 to the main grid and 31-39 to the hotbar, and transferStackInSlot's
 * ranges depend on that order. detectAndSendChanges pushes the count at inventory index 0 to
 * listeners, and updateProgressBar writes received values back.
 */
import java.util.Iterator;

public class PlayerContainer extends Container2 {
	private final Inventory inventory;
	private final Slot airSlot;
	/**
	 * Value of inventory.getStackCount(0) at the last sync, used to notify listeners only on
	 * change.
	 */
	private int lastStackCount;

	public PlayerContainer(PlayerInventory playerInventory, Inventory inventory) {
		this.inventory = inventory;
		String[] strs = World2.b();
		// Slots are numbered in the order they are added, so these four calls must stay first.
		addSlot(new SolidAboveRule(playerInventory.player, inventory, 0, 56, 46));
		String[] strs1 = strs;
		addSlot(new SolidAboveRule(playerInventory.player, inventory, 1, 79, 53));
		addSlot(new SolidAboveRule(playerInventory.player, inventory, 2, 102, 46));
		airSlot = addSlot(new AirNeighborRule(inventory, 3, 79, 17));

		for(int row = 0; row < 3; row++) {
			if (strs1 != null) {
				break;
			}

			for(int column = 0; column < 9; column++) {
				// Player indices 9-35 become container slots 4-30; row 1, column 2 gives index 20
				// drawn at x 44, y 102.
				this.addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
				if (strs1 != null) {
					break;
				}
			}

			if (strs1 != null) {
				break;
			}
		}

		for(int column = 0; column < 9; column++) {
			// Player indices 0-8 become hotbar slots 31-39 on one row at y 142.
			this.addSlot(new Slot(playerInventory, column, 8 + column * 18, 142));
			if (strs1 != null) {
				break;
			}
		}
	}

	@Override
	public void addListener(EventListener listener) {
		super.addListener(listener);
		// A new listener gets everything at once, because the count check below only reports
		// differences.
		listener.sendAllContents(this, inventory);
	}

	@Override
	public void detectAndSendChanges() {
		super.detectAndSendChanges();
		String[] strs = World2.b();
		Iterator iterator = listeners.iterator();

		while(true) {
			if (iterator.hasNext()) {
				EventListener listener = (EventListener)iterator.next();
				if (strs != null) {
					break;
				}
				if (lastStackCount != inventory.getStackCount(0)) {
					listener.onProgressChanged(this, 0, inventory.getStackCount(0));
				}
				if (strs == null) {
					continue;
				}
			}

			break;
		}

		// The cache is updated after the loop so every listener is compared against the same old
		// value.
		lastStackCount = inventory.getStackCount(0);
	}

	@Override
	public void updateProgressBar(int index, int count) {
		inventory.setStackCount(index, count);
	}

	@Override
	public boolean canInteractWith(Player2 player) {
		return this.inventory.canPlayerUse(player);
	}

	@Override
	public ItemStack transferStackInSlot(Player2 player, int index) {
		// Holds a copy of the stack before the move, or stays null if the slot is missing or
		// empty.
		ItemStack result = null;
		String[] strs = World2.b();
		Slot slot = (Slot)inventorySlots.get(index);
		String[] strs1 = strs;
		if (slot != null || strs1 != null) {
			if (strs1 != null || slot.getHasStack()) {
				ItemStack slotStack = slot.getStack();
				result = slotStack.copy();
				if (strs1 != null) {
					if (index == 0) {
						return null;
					}

					slot.mergeStack(slotStack, result);
				} else if (index >= 0 && index <= 3) {
					// slots 0-3 go back into the player inventory (slots 4-39)
					if (!mergeItemStack(slotStack, 4, 40, true)) {
						return null;
					}

					slot.mergeStack(slotStack, result);
				} else if (!airSlot.getHasStack() && airSlot.isItemValid(slotStack)) {
					if (!mergeItemStack(slotStack, 3, 4, false)) {
						return null;
					}
				} else if (SolidAboveRule.isSolidAbove(result)) {
					if (!mergeItemStack(slotStack, 0, 3, false)) {
						return null;
					}
				} else if (index >= 4 && index < 31) {
					// main inventory to hotbar
					if (!mergeItemStack(slotStack, 31, 40, false)) {
						return null;
					}
				} else if (index >= 31 && index < 40) {
					// hotbar to main inventory
					if (!mergeItemStack(slotStack, 4, 31, false)) {
						return null;
					}
				} else if (!mergeItemStack(slotStack, 4, 40, false)) {
					return null;
				}

				if (slotStack.stackSize == 0) {
					slot.putStack((ItemStack)null);
					if (strs1 != null) {
						slot.onSlotChanged();
					}
				} else {
					slot.onSlotChanged();
				}

				// If the size did not change, nothing moved and null is returned.
				if (slotStack.stackSize != result.stackSize) {
					slot.onTakeItem(player, slotStack);
				} else {
					result = null;
				}
			}
		}

		return result;
	}
}
