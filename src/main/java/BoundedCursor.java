/**
 * Remembers a target position and, once the inherited path logic has no path, steers the mob
 * straight to it through its move control until it is within the mob's width. insertIfBetter first
 * asks pathTo for a path: a found path goes to setPath, otherwise target and speed are kept for
 * direct steering. When World2.flags() is non-null, insertIfBetter returns true right after pathTo
 * and updateNavigation clears the target.
 */
public class BoundedCursor extends ToggleController {

   private BlockPos2 bounds;


   public BoundedCursor(Mob mob, World2 world) {
      super(mob, world);
   }

   @Override
   public Path setBounds(BlockPos2 limits) {
      this.bounds = limits;
      return super.setBounds(limits);
   }

   @Override
   public Path pathTo(Entity3 targetAABB) {
      // Records the target before delegating, so the direct-move fallback has a position even when
      // no path comes back.
      this.bounds = new BlockPos2(targetAABB);
      return super.pathTo(targetAABB);
   }

   @Override
   public boolean insertIfBetter(Entity3 path, double startDistance) {
      String[] flags = World2.flags();
      Path found = this.pathTo(path);
      if(flags != null) {
         return true;
      }

      if(found != null) {
         return this.setPath(found, startDistance);
      }

      this.bounds = new BlockPos2(path);
      // Kept as the speed passed to setMoveTo in updateNavigation.
      this.speed = startDistance;
      return true;
   }

   @Override
   public void updateNavigation() {
      String[] flags = World2.flags();
      if(flags == null) {
         if(!this.hasNoPath()) {
            super.updateNavigation();
            return;
         }

         if(this.bounds == null) {
            return;
         }
      }

      // Squared width, compared with squared distances; e.g. width 0.6 gives a threshold of 0.36.
      double distance = this.mob.width * this.mob.width;
      // Stops steering when within the threshold, or when the mob is above the target and close to
      // the target's X/Z column at its own floored Y.
      if(flags == null && this.mob.distanceSqTo(this.bounds) >= distance
            && (this.mob.posY <= this.bounds.getY()
               || this.mob.distanceSqTo(new BlockPos2(this.bounds.getX(), MathHelper.floor(this.mob.posY), this.bounds.getZ())) >= distance)) {
         this.mob.getMoveControl().setMoveTo(this.bounds.getX(), this.bounds.getY(), this.bounds.getZ(), this.speed);
         return;
      }

      // Clearing the target makes later calls return early until a new target is set.
      this.bounds = null;
   }

}
