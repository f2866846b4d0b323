/**
 * Pose model whose parts are two ArmedHeadModels, the outer built with 1.0 where the inner uses
 * 0.5.
 */
public class ShapeInitializer extends PosePresetModel {

   public ShapeInitializer(Frame modelPart) {
      super(modelPart);
   }

   @Override
   public void initParts() {
      this.innerModel = new ArmedHeadModel(0.5F, 0.0F, true);
      this.outerModel = new ArmedHeadModel(1.0F, 0.0F, true);
   }
}
