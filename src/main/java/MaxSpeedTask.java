/**
 * Always-active switchable at level 5 that, on every tick, casts the owner's movement goal to
 * BowChargeGoal and sets its charge rate to 1.0.
 */
public class MaxSpeedTask extends Switchable {
   private final Player owner;

   public MaxSpeedTask(Player owner) {
      this.owner = owner;
      this.setLevel(5);
   }

   @Override
   public boolean checkActive() {
      return true;
   }

   @Override
   public void onTick() {
      ((BowChargeGoal)this.owner.getMovementGoal()).setChargeRate(1.0D);
   }
}
