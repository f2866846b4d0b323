/**
 * Container that pairs an inventory with the player's inventory. The constructor tells the
 * inventory it is open and adds slots in order: the inventory's own slots first, then 27 main
 * player slots, then 9 hotbar slots. That order sets the index ranges transferStackInSlot uses to
 * move stacks between the two groups. onContainerClosed matches the onOpen call with onClose.
 */
public class PlayerInventoryContainer extends Container2 {
   private final Inventory inventory;

   public PlayerInventoryContainer(PlayerInventory playerInventory, Inventory inventory, Player2 player) {
      String[] flags = World2.flowMarkers();
      this.inventory = inventory;
      inventory.onOpen(player);
      int playerInventoryY = 51;
      int index = 0;

      while(index < inventory.getSize()) {
         // All inventory slots go in one row at y 20, 18 pixels apart. Index 2, for example, sits
         // at x 80.
         this.addSlot(new Slot(inventory, index, 44 + index * 18, 20));
         index++;
         if (flags != null) {
            break;
         }
      }

      for(int row = 0; row < 3; row++) {
         if (flags != null) {
            break;
         }
         for(int column = 0; column < 9; column++) {
            // The player index skips the hotbar. Row 0, column 0 is slot 9, and row 2, column 8 is
            // slot 35.
            this.addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, playerInventoryY + row * 18));
         }
      }

      for(int hotbarIndex = 0; hotbarIndex < 9; hotbarIndex++) {
         // The hotbar uses player slots 0 to 8 at y 58 + 51 = 109.
         this.addSlot(new Slot(playerInventory, hotbarIndex, 8 + hotbarIndex * 18, 58 + playerInventoryY));
         if (flags != null) {
            break;
         }
      }
   }

   @Override
   public boolean canInteractWith(Player2 player) {
      return this.inventory.canPlayerUse(player);
   }

   @Override
   public ItemStack transferStackInSlot(Player2 player, int slotid) {
      // This copy is returned, so the caller sees the stack as it was before the move.
      ItemStack copied = null;
      String[] flags = World2.flowMarkers();
      Slot slot = (Slot)this.inventorySlots.get(slotid);
      if (flags == null && (slot == null || !slot.getHasStack())) {
         return copied;
      }

      ItemStack stack = slot.getStack();
      copied = stack.copy();
      int remaining;
      if (flags != null) {
         remaining = slotid;
      } else {
         boolean merged;
         // Indices below getSize() are the inventory's own slots, so their stack goes to the
         // player range [getSize(), size). Any other slot's stack goes to [0, getSize()).
         if (slotid < this.inventory.getSize()) {
            merged = this.mergeItemStack(stack, this.inventory.getSize(), this.inventorySlots.size(), true);
         } else {
            merged = this.mergeItemStack(stack, 0, this.inventory.getSize(), false);
         }

         // When nothing could be merged, the method returns null and leaves the slot untouched.
         if (!merged) {
            return null;
         }

         remaining = stack.stackSize;
      }

      // A size of 0 means the whole stack moved, so the slot is emptied. Otherwise onSlotChanged
      // records the partial change.
      if (remaining == 0) {
         slot.putStack((ItemStack)null);
         if (flags == null) {
            return copied;
         }
      }

      slot.onSlotChanged();
      return copied;
   }

   @Override
   public void onContainerClosed(Player2 player) {
      super.onContainerClosed(player);
      this.inventory.onClose(player);
   }
}
