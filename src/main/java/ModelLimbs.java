/**
 * Builds a humanoid model's limbs as thin 2x12x2 boxes inflated by modelSize: arms use texture
 * offset (40,16) with rotation points at x -5 and 5, height 2; legs use (0,16) at x -2 and 2,
 * height 12; the left pair is mirrored. When skipLegs is true none of the four parts is replaced,
 * arms included. Before delegating rendering, renderAt casts the entity to Humanoid (a
 * ClassCastException for other entities) and sets isAiming when its aim state equals 1; renderGlow
 * only delegates.
 */
public class ModelLimbs extends ArmSwingModel {
    public ModelLimbs() {
        this(0.0F, false);
    }

    public ModelLimbs(float modelSize, boolean skipLegs) {
        super(modelSize, 0.0F, 64, 32);
        if (!skipLegs) {
            this.rightArm = new ModelPart(this, 40, 16);
            this.rightArm.addInflatedBox(-1.0F, -2.0F, -1.0F, 2, 12, 2, modelSize);
            this.rightArm.setRotationPoint(-5.0F, 2.0F, 0.0F);
            this.leftArm = new ModelPart(this, 40, 16);
            this.leftArm.isMirror = true;
            this.leftArm.addInflatedBox(-1.0F, -2.0F, -1.0F, 2, 12, 2, modelSize);
            this.leftArm.setRotationPoint(5.0F, 2.0F, 0.0F);
            this.rightLeg = new ModelPart(this, 0, 16);
            this.rightLeg.addInflatedBox(-1.0F, 0.0F, -1.0F, 2, 12, 2, modelSize);
            this.rightLeg.setRotationPoint(-2.0F, 12.0F, 0.0F);
            this.leftLeg = new ModelPart(this, 0, 16);
            this.leftLeg.isMirror = true;
            this.leftLeg.addInflatedBox(-1.0F, 0.0F, -1.0F, 2, 12, 2, modelSize);
            this.leftLeg.setRotationPoint(2.0F, 12.0F, 0.0F);
        }
    }

    @Override
    public void renderAt(Entity2 entity, float limbSwing, float limbYaw, float headYaw) {
        this.isAiming = ((Humanoid) entity).getAimState() == 1;
        super.renderAt(entity, limbSwing, limbYaw, headYaw);
    }

    @Override
    public void renderGlow(float swing, float swingAmount, float age, float yaw, float pitch, float scale, Entity3 entity) {
        super.renderGlow(swing, swingAmount, age, yaw, pitch, scale, entity);
    }
}
