public class InactiveTrigger extends AbstractTrigger {

   @Override
   public boolean isBlocking() {
      // Never blocks; this always returns false whatever the state.
      return false;
   }
}
