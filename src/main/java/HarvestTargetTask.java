/**
 * Sends its owner toward the outer corner of a block pattern found in a nearby village, and avoids
 * picking a corner close to the previous one. checkActive applies several gates in turn:
 * navigation state, not being stuck, a random roll, distance from the last corner, and a village
 * lookup within 14. It stores the pattern in target. onActivate and onDeactivate both read target,
 * so they depend on checkActive having set it. onDeactivate records the corner's X and Z and
 * clears target. When World2.getStrings() is non-null, checkActive returns only the navigation
 * flag and onActivate issues no move.
 */
public class HarvestTargetTask extends Switchable {
   private final Mob3 owner;
   private BlockPattern2 target;
   /**
    * -1 means no previous corner; lastX and lastZ are filled from the finished target in
    * onDeactivate.
    */
   private int lastX = -1;
   private int lastZ = -1;

   public HarvestTargetTask(Mob3 owner) {
      this.owner = owner;
      this.setLevel(1);
   }

   @Override
   public boolean checkActive() {
      String[] strings = World2.getStrings();
      BlockPos2 pos = new BlockPos2(this.owner);
      boolean navigating = this.owner.getNavigation().canNavigate();
      if (strings != null) {
         return navigating;
      }

      // while navigating, only go on if a path exists that is not yet complete
      if (navigating && (!this.owner.hasPath() || this.owner.getNavigation().setBounds(pos).isFinished())) {
         return false;
      }

      if (this.owner.getNavigation().isStuck()) {
         return false;
      }

      // Only 1 roll in 50 passes, so the village search runs rarely.
      if (this.owner.random().nextInt(50) != 0) {
         return false;
      }

      // skip targets close to the last one
      if (this.lastX != -1 && this.owner.getDistance((double)this.lastX, this.owner.posY, (double)this.lastZ) < 4.0D) {
         return false;
      }

      VillageList chunkManager = this.owner.world.villages;
      // A null result means no village near the owner, so there is no door to go to.
      Village attributes = chunkManager.findNearest(pos, 14);
      if (attributes == null) {
         return false;
      }

      this.target = attributes.findBlockPattern(pos);
      return this.target != null;
   }

   @Override
   public boolean isActive() {
      String[] strings = World2.getStrings();
      boolean idle = this.owner.getNavigation().isIdle();
      // Without strings the result is the inverse of isIdle, so the task goes on while navigation
      // is busy.
      if (strings == null) {
         idle = !idle;
      }

      return idle;
   }

   @Override
   public void onActivate() {
      this.lastX = -1;
      String[] strings = World2.getStrings();
      BlockPos2 corner = this.target.getOuterCorner();
      int x = corner.getX();
      int y = corner.getY();
      int z = corner.getZ();
      double distance = this.owner.distanceSqTo(corner);
      if (strings != null) {
         return;
      }

      // The value from distanceSqTo is compared with 256, which is 16 squared. A corner giving 400
      // takes the offset search instead of a direct move, and a null offset leaves the owner where
      // it is.
      if (distance > 256.0D) {
         Vec3 offset = OffsetSearch.findOffsetRelative(this.owner, 14, 3, new Vec3(x + 0.5D, y, z + 0.5D));
         if (offset != null) {
            this.owner.getNavigation().moveTo(offset.x, offset.y, offset.z, 1.0D);
         }

         return;
      }

      this.owner.getNavigation().moveTo(x + 0.5D, y, z + 0.5D, 1.0D);
   }

   @Override
   public void onDeactivate() {
      this.lastX = this.target.getOuterCorner().getX();
      this.lastZ = this.target.getOuterCorner().getZ();
      this.target = null;
   }
}
