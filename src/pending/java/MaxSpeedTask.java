public class MaxSpeedTask extends Switchable {
   private final TaskOwner owner;

   public MaxSpeedTask(TaskOwner owner) {
      this.owner = owner;
      this.setLevel(5);
   }

   /**
    * Always active, so the charge rate is forced to 1.0 every tick.
    */
   @Override
   public boolean checkActive() {
      return true;
   }

   @Override
   public void onTick() {
      ((BowChargeGoal)this.owner.getBowGoal()).setChargeRate(1.0D);
   }
}
