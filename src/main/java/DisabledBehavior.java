/**
 * ToggleableBehavior whose constructor always passes false to its superclass.
 */
public class DisabledBehavior extends ToggleableBehavior {
   public DisabledBehavior() {
      super(false);
   }
}
