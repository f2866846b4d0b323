/**
 * Four-legged creature model.
 */
public class QuadrupedModel4 extends Widget {
    public ModelPart head;
    /**
     * Same box and pivot as the head but inflated by an extra 0.5, so it encloses the head.
     */
    public ModelPart hat;
    /** Main body of the quadruped */
    public ModelPart body;
    public ModelPart rightHindLeg;
    public ModelPart leftHindLeg;
    public ModelPart rightFrontLeg;
    public ModelPart leftFrontLeg;

    public QuadrupedModel4() {
        // Builds the model with no extra inflation on any box.
        this(0f);
    }

    public QuadrupedModel4(float modelScale) {
        // Lifts the pivots of the head, hat and body to y 6. The legs pivot at 12 + 6 = 18, which
        // is where the 12-high body box ends.
        int startingHeight = 6;

        this.head = new ModelPart(this, 0, 0);
        this.head.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, modelScale);
        this.head.setRotationPoint(0.0F, (float)startingHeight, 0.0F);

        this.hat = new ModelPart(this, 32, 0);
        this.hat.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, modelScale + 0.5F);
        this.hat.setRotationPoint(0.0F, (float)startingHeight, 0.0F);
        this.body = new ModelPart(this, 16, 16);
        this.body.addInflatedBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, modelScale);
        this.body.setRotationPoint(0.0F, (float)startingHeight, 0.0F);
        // Puts the hind legs at z +4 and the front legs at z -4.
        int legDepth = 4;

        this.rightHindLeg = new ModelPart(this, 0, 16);
        this.rightHindLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, modelScale);
        this.rightHindLeg.setRotationPoint(-2.0F, (float)(12 + startingHeight), (float)legDepth);
        this.leftHindLeg = new ModelPart(this, 0, 16);
        this.leftHindLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, modelScale);
        this.leftHindLeg.setRotationPoint(2.0F, (float)(12 + startingHeight), (float)legDepth);
        this.rightFrontLeg = new ModelPart(this, 0, 16);
        this.rightFrontLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, modelScale);
        this.rightFrontLeg.setRotationPoint(-2.0F, (float)(12 + startingHeight), (float)(-legDepth));
        this.leftFrontLeg = new ModelPart(this, 0, 16);
        this.leftFrontLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, modelScale);
        this.leftFrontLeg.setRotationPoint(2.0F, (float)(12 + startingHeight), (float)(-legDepth));
    }

    @Override
    public void render(Entity3 entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
        // Angles are set first, so every part below draws with this frame's rotations and not with
        // those left from the previous call.
        this.renderGlow(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
        this.head.render(scaleFactor);
        this.body.render(scaleFactor);
        this.rightHindLeg.render(scaleFactor);
        this.leftHindLeg.render(scaleFactor);
        this.rightFrontLeg.render(scaleFactor);
        this.leftFrontLeg.render(scaleFactor);
    }

    @Override
    public void renderGlow(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity3 entityIn) {
        // Divides by 57.295776, about 180/π, to turn degrees into radians; a yaw of 90 gives about
        // 1.5708.
        this.head.rotateAngleY = netHeadYaw / 57.295776F;
        this.head.rotateAngleX = headPitch / 57.295776F;
        // Each leg swings by a cosine of limbSwing * 0.6662 with an amplitude of 1.4 *
        // limbSwingAmount radians. The right hind and left front legs share a phase, and the other
        // two are offset by π, so diagonal pairs move together. With limbSwing 0 and amount 1, the
        // right hind leg gets 1.4 and the left hind leg gets -1.4.
        this.rightHindLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftHindLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
        this.rightFrontLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
        this.leftFrontLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
    }
}
