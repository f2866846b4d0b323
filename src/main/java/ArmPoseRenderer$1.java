/**
 * Supplies a pose preset model whose initParts builds an inner ArmSwingModel at 0.5F and an outer
 * one at 1.0F.
 */
public class ArmPoseRenderer$1 extends PosePresetModel {

   public final ArmPoseRenderer this$0;


   public ArmPoseRenderer$1(ArmPoseRenderer outer, Frame frame) {
      super(frame);
      this.this$0 = outer;
   }

   @Override
   public void initParts() {
      this.innerModel = new ArmSwingModel(0.5F, true);
      this.outerModel = new ArmSwingModel(1.0F, true);
   }
}
