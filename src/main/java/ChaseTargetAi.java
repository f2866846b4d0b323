/*
 * Makes a creature walk to a nearby animal that is holding a rose in daytime, then clears the
 * animal's rose once it is close. checkActive picks the target, and isActive keeps the behaviour
 * running while that target's rose tick stays positive. onActivate draws a random tick count, and
 * onTick starts navigation only when the rose tick equals it.
 */
import java.util.List;

public class ChaseTargetAi extends Switchable {
   private final Creature creature;
   private Animal target;
   private int delay;
   private boolean moved;

   public ChaseTargetAi(Creature creature) {
      this.creature = creature;
      this.setLevel(3);
   }

   @Override
   public boolean checkActive() {
      String[] flags = World2.getFlags();
      // While getFlags() returns null, only a creature with a negative growing age goes on to look
      // for a target.
      if (flags == null && this.creature.getGrowingAge() >= 0) {
         return false;
      } else if (this.creature.world.isDaytime()) {
         // The search box is the creature's bounding box widened by 6 on x and z and by 2 on y.
         List list = this.creature.world.getEntitiesWithinAABB(Animal.class, this.creature.getEntityBoundingBox().expand(6.0, 2.0, 6.0));
         if (flags == null && list.isEmpty()) {
            return false;
         } else {
            for(Animal animal : (List<Animal>) list) {
               // The first animal in the list with a positive rose tick becomes the target, and
               // any later ones are ignored.
               if (flags == null && animal.getHoldRoseTick() > 0) {
                  this.target = animal;
                  break;
               }

               if (flags != null) {
                  break;
               }
            }

            return this.target != null;
         }
      } else {
         return false;
      }
   }

   @Override
   public boolean isActive() {
      String[] flags = World2.getFlags();
      return flags == null && this.target.getHoldRoseTick() > 0;
   }

   @Override
   public void onActivate() {
      // The delay is in 0 to 319, so with a delay of 100 the creature only sets off on the tick
      // when the target's rose tick reads 100.
      this.delay = this.creature.getRNG().nextInt(320);
      this.moved = false;
      this.target.getNavigator().clearPath();
   }

   @Override
   public void onDeactivate() {
      this.target = null;
      this.creature.getNavigator().clearPath();
   }

   @Override
   public void onTick() {
      String[] flags = World2.getFlags();
      this.creature.getLookHelper().setLookPositionWithEntity(this.target, 30.0F, 30.0F);

      if (flags == null && this.target.getHoldRoseTick() == this.delay) {
         this.creature.getNavigator().tryMoveToEntityLiving(this.target, 0.5);
         this.moved = true;
      }

      // Until navigation has started, the closeness check is skipped.
      if (flags == null && !this.moved) {
         return;
      }

      // A squared distance under 4.0 means within 2 blocks, and clearing the rose makes isActive
      // false.
      if (flags != null || this.creature.getDistanceSqToEntity(this.target) < 4.0) {
         this.target.setHoldingRose(false);
         this.creature.getNavigator().clearPath();
      }
   }
}
