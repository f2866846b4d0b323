/**
 * Pose preset model holding a PresetHolder reference; initParts builds the inner and outer
 * ArmSwingModel with arguments 0.5 and 1.0.
 */
public class DefaultsInitializer extends PosePresetModel {
   public final PresetHolder outer;

   public DefaultsInitializer(PresetHolder o, Frame frame) {
      super(frame);
      this.outer = o;
   }

   @Override
   public void initParts() {
      this.innerModel = new ArmSwingModel(0.5F, true);
      this.outerModel = new ArmSwingModel(1.0F, true);
   }
}
