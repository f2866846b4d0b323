import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.List;

/**
 * AI goal that picks a matching entity near the mob, gets a point from OffsetSearch relative to
 * that target and paths the mob there. checkActive takes the first entity that passes every
 * filter. It rejects a point that is closer to the target than the mob already is and keeps a path
 * only if it ends at that point. onActivate hands that stored path to the navigator, so
 * checkActive must run first. The goal stays active while the navigator has a path, and each tick
 * sets the speed by the mob's distance to the target.
 */
public class TargetSeekGoal extends Switchable {
   public Mob3 mob;
   private final float range;
   private final double moveSpeed;
   private final PathNavigator navigator;
   public Entity3 target;
   private Path path;
   private final double nearSpeed;
   private final Class targetClass;
   /**
    * Built at field initialisation so the filter holds this goal and reads its mob.
    */
   private final Predicate validTarget = new TargetFilter(this);
   /**
    * Caller-supplied extra filter; the five-argument constructor passes one that accepts
    * everything.
    */
   private final Predicate targetSelector;

   public TargetSeekGoal(Mob3 mob, Class targetClass, float range, double moveSpeed, double nearSpeed) {
      this(mob, targetClass, Predicates.alwaysTrue(), range, moveSpeed, nearSpeed);
   }

   public TargetSeekGoal(Mob3 mob, Class targetClass, Predicate targetSelector, float range, double moveSpeed, double nearSpeed) {
      this.mob = mob;
      this.targetClass = targetClass;
      this.targetSelector = targetSelector;
      this.range = range;
      this.moveSpeed = moveSpeed;
      this.nearSpeed = nearSpeed;
      this.navigator = mob.getNavigator();
      this.setLevel(1);
   }

   @Override
   public boolean checkActive() {
      String[] flags = World2.getFlags();
      // The search box grows by range horizontally and by 3 vertically; each candidate must pass
      // the flag check, validTarget and targetSelector.
      List list = this.mob.world.getEntitiesWithinAABB(this.targetClass, this.mob.getBoundingBox().expand(this.range, 3.0D, this.range), Predicates.and(new Predicate[]{EntityPredicates.isFlagged, this.validTarget, this.targetSelector}));
      if (flags == null) {
         if (list.isEmpty()) {
            return false;
         }

         // The first match in list order is taken, with no sorting by distance.
         this.target = (Entity3)list.get(0);
      }

      Vec3 offset = OffsetSearch.findOffsetAdded(this.mob, 16, 7, new Vec3(this.target.posX, this.target.posY, this.target.posZ));
      if (offset == null) {
         return false;
      } else if (flags == null && this.target.distanceSqToPoint(offset.x, offset.y, offset.z) < this.target.distanceSqTo(this.mob)) {
         // a spot closer to the target than the current position is of no use
         return false;
      } else {
         if (flags == null) {
            this.path = this.navigator.getPathTo(offset.x, offset.y, offset.z);
         }

         // The path has to end at the chosen point, or the goal does not start.
         return (flags != null || this.path != null) && this.path.endsAt(offset);
      }
   }

   @Override
   public boolean isActive() {
      String[] flags = World2.getFlags();
      boolean noPath = this.navigator.hasNoPath();
      return flags == null ? !noPath : noPath;
   }

   @Override
   public void onActivate() {
      this.navigator.setPath(this.path, this.moveSpeed);
   }

   @Override
   public void onDeactivate() {
      this.target = null;
   }

   @Override
   public void onTick() {
      String[] flags = World2.getFlags();
      // 49 is a squared distance, so this means within 7 blocks. There the speed switches to
      // nearSpeed.
      if (flags == null && this.mob.distanceSqTo(this.target) < 49.0D) {
         this.mob.getNavigator().setSpeed(this.nearSpeed);
      } else {
         this.mob.getNavigator().setSpeed(this.moveSpeed);
      }

   }
}
