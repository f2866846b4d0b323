/**
 * Humanoid model built from six ModelParts on a 128 by 128 texture. The constructor lays out the
 * boxes for each part. render first poses the head and legs through renderGlow, then draws every
 * part. Arm angles are set only by renderAt, from the attack timer, the hold timer or the walk
 * cycle, so render draws the arms as renderAt last left them.
 */
public class HumanoidModel3 extends Widget {

    public ModelPart head;
    public ModelPart body;
    public ModelPart leftArm;
    public ModelPart rightArm;
    public ModelPart leftLeg;
    public ModelPart rightLeg;

    public HumanoidModel3() {
        // The default size inflation is 0, and the next constructor adds a head offset of -7.
        this(0f);
    }

    public HumanoidModel3(float modelSize) {
        this(modelSize, -7f);
    }

    public HumanoidModel3(float modelSize, float headOffset) {
        // Each part gets these dimensions so the texture offsets below index into one 128 by 128
        // sheet.
        int textureWidth = 128;
        int textureHeight = 128;

        head = new ModelPart(this).setTextureSize(textureWidth, textureHeight);
        head.setRotationPoint(0.0f, 0.0f + headOffset, -2.0F);
        head.setTextureOffset(0, 0).addInflatedBox(-4.0f, -12.0f, -5.5f, 8, 10, 8, modelSize);
        head.setTextureOffset(24, 0).addInflatedBox(-1.0f, -5.0f, -7.5f, 2, 4, 2, modelSize);

        body = new ModelPart(this).setTextureSize(textureWidth, textureHeight);
        body.setRotationPoint(0.0f, 0.0f + headOffset, 0.0f);
        body.setTextureOffset(0, 40).addInflatedBox(-9.0f, -2.0f, -6.0f, 18, 12, 11, modelSize);
        // This lower body box is inflated 0.5 more than the rest of the model.
        body.setTextureOffset(0, 70).addInflatedBox(-4.50f, 10.0f, -3.0f, 9, 5, 6, modelSize + 0.5F);

        leftArm = new ModelPart(this).setTextureSize(textureWidth, textureHeight);
        // Arm pivots stay at y -7 whatever headOffset is, while the head, body and leg pivots
        // shift with it.
        leftArm.setRotationPoint(0.0F, -7.0F, 0.0F);
        leftArm.setTextureOffset(60, 21).addInflatedBox(-13.0F, -2.5F, -3.0F, 4, 30, 6, modelSize);

        rightArm = new ModelPart(this).setTextureSize(textureWidth, textureHeight);
        rightArm.setRotationPoint(0.0f, -7f, 0.0f);
        rightArm.setTextureOffset(60, 58).addInflatedBox(9.0F, -2.5F, -3.0F, 4, 30, 6, modelSize);

        leftLeg = new ModelPart(this, 0, 22).setTextureSize(textureWidth, textureHeight);
        leftLeg.setRotationPoint(-4.0F, 18.0F + headOffset, 0.0F);
        leftLeg.setTextureOffset(37, 0).addInflatedBox(-3.5F, -3.0F, -3.0F, 6, 16, 5, modelSize);

        rightLeg = new ModelPart(this, 0, 22).setTextureSize(textureWidth, textureHeight);
        rightLeg.isMirror = true;
        rightLeg.setTextureOffset(60, 0).setRotationPoint(5.0F, 18.0F + headOffset, 0.0F);
        rightLeg.addInflatedBox(-3.5F, -3.0F, -3.0F, 6, 16, 5, modelSize);
    }

    @Override
    public void render(Entity3 entity3, float f, float g, float h, float headYaw, float headPitch, float size) {
        this.renderGlow(f, g, h, headYaw, headPitch, size, entity3);
        head.render(size);
        body.render(size);
        leftLeg.render(size);
        rightLeg.render(size);
        leftArm.render(size);
        rightArm.render(size);
    }

    @Override
    public void renderGlow(float f, float g, float j, float headYaw, float headPitch, float size, Entity3 entity3) {
        // 57.295776 is about 180 divided by pi, so this converts degrees to radians; 90 degrees
        // gives about 1.5708.
        head.rotateAngleY = headYaw / 57.295776f;
        head.rotateAngleX = headPitch / 57.295776f;

        // The legs use opposite signs so they swing out of phase; when g is 0 both angles stay at
        // 0.
        leftLeg.rotateAngleX = -1.5F * this.triangleWave(f, 13f) * g;
        rightLeg.rotateAngleX = 1.5F * this.triangleWave(f, 13f) * g;
        leftLeg.rotateAngleY = 0.0F;
        rightLeg.rotateAngleY = 0.0F;
    }

    @Override
    public void renderAt(Entity2 entity2, float f, float g, float h) {
        Animal animalEntity = (Animal) entity2;
        String[] flags = World2.getFlags();
        int i = animalEntity.getAttackTimer();

        if (flags != null) {
            rightArm.rotateAngleX = (-0.2f - 1.5f * this.triangleWave(f, 13f)) * g;
            return;
        }

        if (i > 0) {
            // Subtracting h lets the angle change smoothly between integer timer values.
            leftArm.rotateAngleX = -2.0f + 1.5f * this.triangleWave(i - h, 10.0f);
            rightArm.rotateAngleX = -2.0f + 1.5f * this.triangleWave(i - h, 10.0f);
        } else {
            int holdTimer = animalEntity.getHoldTimer();
            if (holdTimer > 0) {
                // The left arm sits near -0.8 radians with a small 0.025 wobble, and the right arm
                // is set to 0.
                leftArm.rotateAngleX = -0.8f + 0.025f * this.triangleWave(holdTimer, 70.0f);
                rightArm.rotateAngleX = 0.0f;
            } else {
                leftArm.rotateAngleX = (-0.2f + 1.5f * this.triangleWave(f, 13f)) * g;
                rightArm.rotateAngleX = (-0.2f - 1.5f * this.triangleWave(f, 13f)) * g;
            }
        }
    }

    private float triangleWave(float f, float g) {
        // Maps f to a triangle wave of period g between -1 and 1; with g 13, f 0 gives 1, f 3.25
        // gives 0 and f 6.5 gives -1. A negative f gives a negative remainder, which yields values
        // above 1.
        return (Math.abs(f % g - g * 0.5f) - g * 0.25f) / (g * 0.25f);
    }
}
