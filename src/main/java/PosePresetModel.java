/**
 * Chooses which parts of a humanoid model are drawn for a given index. applyPose casts the model
 * and hands it to applyPartPose, which first hides every part through hidePart and then turns back
 * on only the parts for that index.
 */
public class PosePresetModel extends ArmorLayerBase {

    public PosePresetModel(Frame renderer) {
        super(renderer);
    }

    @Override
    public void initParts() {
        innerModel = new HumanoidModel5(0.5F);
        outerModel = new HumanoidModel5(1.0F);
    }

    public void applyPartPose(HumanoidModel5 modelbiped, int i) {
        hidePart(modelbiped);
        // Index 1 shows both legs, 2 shows the body and legs, 3 shows the body and both arms, and
        // 4 shows the head and headwear; any other index leaves everything hidden.
        switch (i) {
            default:
                return;

            case 1:
                modelbiped.rightLeg.visible = true;
                modelbiped.leftLeg.visible = true;
                return;

            case 2:
                modelbiped.body.visible = true;
                modelbiped.rightLeg.visible = true;
                modelbiped.leftLeg.visible = true;
                return;

            case 3:
                modelbiped.body.visible = true;
                modelbiped.rightArm.visible = true;
                modelbiped.leftArm.visible = true;
                return;

            case 4:
                modelbiped.head.visible = true;
                modelbiped.headwear.visible = true;
                break;
        }
    }

    public void hidePart(HumanoidModel5 modelbiped) {
        modelbiped.setVisible(false);
    }

    @Override
    public void applyPose(Widget model, int i) {
        // Throws ClassCastException unless model is a HumanoidModel5.
        applyPartPose((HumanoidModel5) model, i);
    }
}
