/**
 * Preset model for a frame whose initParts builds two limb models, inner with 0.5F and outer with
 * 1.0F.
 */
public class PoseModelFactory$1 extends PosePresetModel {
   public final PoseModelFactory factory;

   public PoseModelFactory$1(PoseModelFactory factory, Frame frame) {
      super(frame);
      this.factory = factory;
   }

   @Override
   public void initParts() {
      this.innerModel = new ModelLimbs(0.5F, true);
      this.outerModel = new ModelLimbs(1.0F, true);
   }
}
