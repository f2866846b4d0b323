/**
 * Level-2 switchable for wandering. It applies while the owner has no target and is on the ground,
 * in water or in lava. Each tick it points the movement goal at a random heading, and it picks a
 * fresh heading every 40 to 99 ticks.
 */
public class WanderTask extends Switchable {
   private final Player owner;
   private float angle;
   private int ticksLeft;

   public WanderTask(Player owner) {
      this.owner = owner;
      this.setLevel(2);
   }

   @Override
   public boolean checkActive() {
      String[] guard = FlowGuard.getStrings();
      if (guard != null) {
         // A non-null guard skips the target check and counts only ground contact.
         return this.owner.onGround;
      }

      if (this.owner.getTarget() != null) {
         return false;
      }

      return this.owner.onGround || this.owner.isInWater() || this.owner.isInLava();
   }

   @Override
   public void onTick() {
      String[] guard = FlowGuard.getStrings();
      // pick a new random heading once the countdown runs out
      if (guard == null && --this.ticksLeft <= 0) {
         // ticksLeft starts at 0, so the first tick picks a heading; 40 + nextInt(60) spans 40 to
         // 99, and the angle spans 0 to 359.
         this.ticksLeft = 40 + this.owner.getRandom().nextInt(60);
         this.angle = this.owner.getRandom().nextInt(360);
      }

      ((BowChargeGoal)this.owner.getMovementGoal()).setCharge(this.angle, false);
   }
}
