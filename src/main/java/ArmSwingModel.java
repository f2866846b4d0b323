/**
 * Humanoid model whose renderGlow keeps the parent pose, then overwrites both arms: they point
 * forward, spread and swing by sines of opacity, and sway slightly with length.
 */
public class ArmSwingModel extends HumanoidModel5 {
    public ArmSwingModel() {
        this(0.0F, false);
    }

    public ArmSwingModel(float scaleFactor, float anglePitch, int textureWidth, int textureHeight) {
        super(scaleFactor, anglePitch, textureWidth, textureHeight);
    }

    public ArmSwingModel(float scaleFactor, boolean thinArms) {
        // Only texture height depends on thinArms: true gives 64x32, false 64x64; the no-argument
        // constructor passes scale 0 and false.
        this(scaleFactor, 0.0F, 64, thinArms ? 32 : 64);
    }

    @Override
    public void renderGlow(float entityX, float angle, float length, float headYaw, float headPitch, float mapWidth, Entity3 entity) {
        super.renderGlow(entityX, angle, length, headYaw, headPitch, mapWidth, entity);
        // amount1 = sin(opacity·π) peaks at mid-progress; amount2 eases with 1-(1-o)²; at opacity
        // 0.5 they are 1 and about 0.71, so pitch shifts by 1.2 - 0.28 ≈ 0.92 rad.
        float amount1 = MathHelper.sin(this.opacity * (float) Math.PI);
        float amount2 = MathHelper.sin((1.0F - (1.0F - this.opacity) * (1.0F - this.opacity)) * (float)Math.PI);
        this.rightArm.rotateAngleY = 0.0F;
        this.leftArm.rotateAngleY = 0.0F;
        this.rightArm.rotateAngleZ = -(0.1F - amount1 * 0.6F);
        this.leftArm.rotateAngleZ = 0.1F - amount1 * 0.6F;
        this.rightArm.rotateAngleX = -(float)Math.PI / 2.0F;
        this.leftArm.rotateAngleX = -(float)Math.PI / 2.0F;
        this.rightArm.rotateAngleX -= amount1 * 1.2F - amount2 * 0.4F;
        this.leftArm.rotateAngleX -= amount1 * 1.2F - amount2 * 0.4F;
        // Yaw sway spans 0 to 0.1 rad, mirrored on the left arm; the pitch bob is ±0.05 with
        // opposite signs.
        this.rightArm.rotateAngleY += MathHelper.cos(length * 0.09F) * 0.05F + 0.05F;
        this.leftArm.rotateAngleY -= MathHelper.cos(length * 0.09F) * 0.05F + 0.05F;
        this.rightArm.rotateAngleX += MathHelper.sin(length * 0.067F) * 0.05F;
        this.leftArm.rotateAngleX -= MathHelper.sin(length * 0.067F) * 0.05F;
    }
}
