/**
 * Wraps four inherited checks so that guardActive is true while the superclass check runs and
 * false again once it returns. Code reached during one of those calls can read the flag through
 * isGuardActive.
 */
public class GuardedTracker extends BaseTracker {
   private boolean guardActive;

   public GuardedTracker(GameClient settings, ClientPlayHandler spawnSettings) {
      super(settings, spawnSettings);
      this.guardActive = false;
   }

   @Override
   public boolean canStandAt(BlockPos2 pos, Direction3 direction) {
      this.guardActive = true;
      boolean result = super.canStandAt(pos, direction);
      // Cleared before returning, so the flag reads false once the check has completed.
      this.guardActive = false;
      return result;
   }

   @Override
   public boolean canReach(BlockPos2 pos, Direction3 direction) {
      this.guardActive = true;
      boolean result = super.canReach(pos, direction);
      this.guardActive = false;
      return result;
   }

   @Override
   public boolean canPlaceAt(Player2 player, World2 world, ItemStack stack) {
      this.guardActive = true;
      boolean result = super.canPlaceAt(player, world, stack);
      this.guardActive = false;
      return result;
   }

   @Override
   public boolean isPathClear(PathContext context, World2 nodes, ItemStack stack, BlockPos2 pos, Direction3 direction, Vec3 hit) {
      this.guardActive = true;
      boolean result = super.isPathClear(context, nodes, stack, pos, direction, hit);
      this.guardActive = false;
      return result;
   }

   /**
    * False after construction and after each wrapped check returns normally.
    */
   public boolean isGuardActive() {
      return this.guardActive;
   }
}
