/**
 * Take-only slot whose price is the hopper's transferCooldown in experience levels. Taking an item
 * consumes the slot contents and zeroes that price. On the server it may also raise the block's
 * LEVEL property until the block entity is removed.
 */
public class HopperSlot extends Slot {

   private final World2 world;
   private final BlockPos2 pos;
   private final HopperBlockEntity hopper;

   public HopperSlot(HopperBlockEntity hopper, Inventory inventory, int slotIndex, int x, int y, World2 world, BlockPos2 pos) {
      super(inventory, slotIndex, x, y);
      this.hopper = hopper;
      this.world = world;
      this.pos = pos;
   }

   @Override
   public boolean isItemValid(ItemStack itemStack) {
      return false;
   }

   @Override
   public boolean canTakeStack(Player2 playerEntity) {
      // Needs a positive price and a stack; for example, a price of 5 with 4 levels fails unless
      // the player is in creative mode.
      return (playerEntity.abilities.creativeMode || playerEntity.experienceLevel >= hopper.transferCooldown) && hopper.transferCooldown > 0 && this.getHasStack();
   }

   @Override
   public void onTakeItem(Player2 playerEntity, ItemStack itemStack) {
      if (!playerEntity.abilities.creativeMode) {
         // Only non-creative players pay, and canTakeStack has already checked that they have
         // enough levels.
         playerEntity.addExperienceLevels(-hopper.transferCooldown);
      }
      HopperBlockEntity.getInventory(hopper).setStack(0, null);
      if(HopperBlockEntity.getTransferAmount(hopper) > 0) {
         ItemStack stack = HopperBlockEntity.getInventory(hopper).getStack(1);
         // Slot 1 shrinks only if it holds more than the transfer amount: 10 with an amount of 3
         // leaves 7, but exactly 3 is cleared.
         if (stack != null && stack.stackSize > HopperBlockEntity.getTransferAmount(hopper)) {
            stack.stackSize -= HopperBlockEntity.getTransferAmount(hopper);
            HopperBlockEntity.getInventory(hopper).setStack(1, stack);
         } else {
            HopperBlockEntity.getInventory(hopper).setStack(1, null);
         }
      } else {
         HopperBlockEntity.getInventory(hopper).setStack(1, null);
      }
      // A zero price blocks further takes, since canTakeStack requires a positive cost.
      hopper.transferCooldown = 0;

      DataContainer blockState = this.world.getBlockState(this.pos);
      if (!playerEntity.abilities.creativeMode && !this.world.isRemote && blockState.getStorage() == Blocks.HOPPER) {
         float randomFloat = playerEntity.getRandom().nextFloat();
         // This gives about a 12% chance per survival take on the server to wear the hopper.
         if (randomFloat < 0.12f) {
            int levelHopper = blockState.get(BlockStateProperties.LEVEL);
            // LEVEL 2 becomes 3, which exceeds the cap, so the block entity is removed instead of
            // a new level being stored.
            if (++levelHopper > 2) {
               this.world.removeBlockEntity(this.pos);
               this.world.playEvent(1020, this.pos, 0);
            } else {
               this.world.setBlockState(this.pos, blockState.with(BlockStateProperties.LEVEL, levelHopper), 2);
               this.world.playEvent(1021, this.pos, 0);
            }
         } else {
            this.world.playEvent(1021, this.pos, 0);
         }
         // Returning here keeps the shared event below from firing a second time.
         return;
      }
      if (!this.world.isRemote) {
         this.world.playEvent(1021, this.pos, 0);
      }
   }
}
