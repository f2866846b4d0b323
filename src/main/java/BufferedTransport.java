/**
 * Output slot of a two-input trade container that can be taken from but never placed into. Amounts
 * removed or crafted build up in pendingAmount until onPickup passes them to the stack's
 * onCrafting hook and resets the count. Taking the item looks up the container's current recipe
 * and, when World2.getFlags() is null, subtracts its costs from input slots 0 and 1 in either
 * order. It then applies the recipe through the handler and writes both inputs back.
 */
public class BufferedTransport extends Slot {
   private final SlotContainer slots;
   private final Player2 owner;
   /**
    * Items taken since the last onPickup call; reset to zero there.
    */
   private int pendingAmount;
   private final NetworkHandler handler;

   public BufferedTransport(Player2 owner, NetworkHandler handler, SlotContainer slots, int slotIndex, int x, int y) {
      super(slots, slotIndex, x, y);
      this.owner = owner;
      this.handler = handler;
      this.slots = slots;
   }

   @Override
   public boolean isItemValid(ItemStack stack) {
      return false;
   }

   @Override
   public ItemStack decrStackSize(int amount) {
      String[] flags = World2.getFlags();
      if (flags == null && this.getHasStack()) {
         // Counts only what can actually be removed: asking for 10 from a stack of 4 adds 4.
         this.pendingAmount += Math.min(amount, this.getStack().stackSize);
      }

      return super.decrStackSize(amount);
   }

   @Override
   public void onCrafted(ItemStack stack, int amount) {
      // The crafted amount joins whatever was already counted before onPickup flushes the total.
      this.pendingAmount += amount;
      this.onPickup(stack);
   }

   @Override
   public void onPickup(ItemStack stack) {
      stack.onCrafting(this.owner.world, this.owner, this.pendingAmount);
      this.pendingAmount = 0;
   }

   @Override
   public void onTakeItem(Player2 player, ItemStack stack) {
      this.onPickup(stack);
      String[] flags = World2.getFlags();
      BlockPair recipe = this.slots.getCurrentRecipe();
      if (recipe != null) {
         ItemStack first = this.slots.getStackInSlot(0);
         ItemStack second = this.slots.getStackInSlot(1);
         if (flags == null) {
            // Tries slot 0 as the first cost, then slot 1, so the inputs may sit in either order;
            // if neither fits, the method returns without using the recipe.
            if (!this.tryMergeStacks(recipe, first, second) && !this.tryMergeStacks(recipe, second, first)) {
               return;
            }
         }

         this.handler.useRecipe(recipe);
         player.triggerAchievement(CommandRegistry.tradeStat);
         if (flags == null) {
            // Stacks drained to zero or below are cleared so the input slots show as empty.
            if (first != null && first.stackSize <= 0) {
               first = null;
            }

            if (second != null && second.stackSize <= 0) {
               second = null;
            }
         } else if (first.stackSize <= 0) {
            second = null;
         }

         this.slots.setStackInSlot(0, first);
         this.slots.setStackInSlot(1, second);
      }
   }

   /**
    * Subtracts the recipe costs from the stacks in place and reports whether they fit. With null
    * flags, firstStack must hold the first required item, a second cost needs a matching
    * secondStack, and a recipe without one needs secondStack empty. Example: a cost of 3 against a
    * stack of 5 leaves 2.
    */
   private boolean tryMergeStacks(BlockPair recipe, ItemStack firstStack, ItemStack secondStack) {
      ItemStack firstRequired = recipe.getFirstItem();
      String[] flags = World2.getFlags();
      ItemStack secondRequired = recipe.getSecondItem();
      if (flags == null) {
         if (firstStack == null) {
            return false;
         }

         if (firstStack.getItem() != firstRequired.getItem()) {
            return false;
         }

         if (secondRequired != null && secondStack != null && secondRequired.getItem() == secondStack.getItem()) {
            firstStack.stackSize -= firstRequired.stackSize;
            secondStack.stackSize -= secondRequired.stackSize;
            return true;
         }

         if (secondRequired != null) {
            return false;
         }

         if (secondStack != null) {
            return false;
         }
      }

      firstStack.stackSize -= firstRequired.stackSize;
      return true;
   }
}
