/**
 * The two-legged model: head with its hat layer, body, two arms and two legs. Arms and legs swing
 * in opposite pairs with the limb swing; the head follows the head yaw and pitch (degrees).
 */
public class HumanoidModel5 extends Widget {
    public ModelPart head;
    public ModelPart headwear;
    public ModelPart body;
    public ModelPart rightArm;
    public ModelPart leftArm;
    public ModelPart rightLeg;
    public ModelPart leftLeg;
    /** Arms held out level toward where the head looks (drawing a bow). */
    public boolean isAiming;

    public HumanoidModel5() {
        this(0.0F);
    }

    public HumanoidModel5(float inflate) {
        // Defaults to a 64x32 texture with no vertical offset.
        this(inflate, 0.0F, 64, 32);
    }

    /** Parts inflated by inflate, moved down by yOffset, on a texture of the given size. */
    public HumanoidModel5(float inflate, float yOffset, int textureWidth, int textureHeight) {
        this.tileWidth = textureWidth;
        this.tileHeight = textureHeight;
        this.head = new ModelPart(this, 0, 0);
        this.head.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, inflate);
        this.head.setRotationPoint(0.0F, yOffset, 0.0F);
        this.headwear = new ModelPart(this, 32, 0);
        // Half a unit larger than the head, so it wraps around it.
        this.headwear.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, inflate + 0.5F);
        this.headwear.setRotationPoint(0.0F, yOffset, 0.0F);
        this.body = new ModelPart(this, 16, 16);
        this.body.addInflatedBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, inflate);
        this.body.setRotationPoint(0.0F, yOffset, 0.0F);
        this.rightArm = new ModelPart(this, 40, 16);
        this.rightArm.addInflatedBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, inflate);
        this.rightArm.setRotationPoint(-5.0F, 2.0F + yOffset, 0.0F);
        this.leftArm = new ModelPart(this, 40, 16);
        // The left limbs reuse the right ones' texture offsets, mirrored.
        this.leftArm.isMirror = true;
        // Each arm's box extends outward from its pivot at ±5. The arms span x -8..-4 and 4..8,
        // beside the body at -4..4.
        this.leftArm.addInflatedBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, inflate);
        this.leftArm.setRotationPoint(5.0F, 2.0F + yOffset, 0.0F);
        this.rightLeg = new ModelPart(this, 0, 16);
        this.rightLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, inflate);
        // The legs pivot at ±1.9 at y 12, the bottom of the 12-tall body.
        this.rightLeg.setRotationPoint(-1.9F, 12.0F + yOffset, 0.0F);
        this.leftLeg = new ModelPart(this, 0, 16);
        this.leftLeg.isMirror = true;
        this.leftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, inflate);
        this.leftLeg.setRotationPoint(1.9F, 12.0F + yOffset, 0.0F);
    }

    @Override
    public void render(Entity3 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
        // The pose is set before drawing, so the parts render with this frame's angles.
        this.renderGlow(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
        this.head.render(scale);
        this.headwear.render(scale);
        this.body.render(scale);
        this.rightArm.render(scale);
        this.leftArm.render(scale);
        this.rightLeg.render(scale);
        this.leftLeg.render(scale);
    }

    /** The walking pose: each arm swings with the opposite leg, up to 1 radian, legs up to 1.4. */
    @Override
    public void renderGlow(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity3 entity) {
        // Degrees to radians: 90° becomes π/2.
        this.head.rotateAngleY = headYaw * (float) Math.PI / 180.0F;
        this.head.rotateAngleX = headPitch * (float) Math.PI / 180.0F;
        float swing = limbSwing * 0.6662F;
        // cos(swing + π) is -cos(swing), so the right arm swings against the left arm and in step
        // with the left leg.
        this.rightArm.rotateAngleX = MathHelper.cos(swing + (float) Math.PI) * limbSwingAmount;
        this.leftArm.rotateAngleX = MathHelper.cos(swing) * limbSwingAmount;
        // Reset every frame, so the aiming pose does not linger after isAiming turns off.
        this.rightArm.rotateAngleY = 0.0F;
        this.leftArm.rotateAngleY = 0.0F;
        this.rightArm.rotateAngleZ = 0.0F;
        this.leftArm.rotateAngleZ = 0.0F;
        this.rightLeg.rotateAngleX = MathHelper.cos(swing) * 1.4F * limbSwingAmount;
        this.leftLeg.rotateAngleX = MathHelper.cos(swing + (float) Math.PI) * 1.4F * limbSwingAmount;
        if (this.isAiming) {
            this.rightArm.rotateAngleY = this.head.rotateAngleY;
            this.leftArm.rotateAngleY = this.head.rotateAngleY;
            // Minus 90° points the arms straight ahead when the head pitch is 0, and they tilt
            // with the pitch.
            this.rightArm.rotateAngleX = this.head.rotateAngleX - (float) Math.PI / 2.0F;
            this.leftArm.rotateAngleX = this.rightArm.rotateAngleX;
        }
        // Runs after the head's angles are set, so the hat layer follows the head this frame.
        copyModelPart(this.head, this.headwear);
    }

    public void setVisible(boolean visible) {
        this.head.visible = visible;
        this.headwear.visible = visible;
        this.body.visible = visible;
        this.rightArm.visible = visible;
        this.leftArm.visible = visible;
        this.rightLeg.visible = visible;
        this.leftLeg.visible = visible;
    }

    /** Draws the right arm alone, turned as posed (the arm seen in first person). */
    public void setRightArmSize(float scale) {
        this.rightArm.renderWithRotation(scale);
    }
}
