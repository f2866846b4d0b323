/**
 * Builds a small model from a head, snout, nose, body, two legs and two arms, then poses and draws
 * it. render first calls renderGlow, which sets each part's rotation from the head angles, limb
 * swing and age. When enabled is false the parts are drawn as they stand. When it is true, the
 * head group is shifted and the body group is drawn at half scale, each inside its own matrix push
 * and pop. The snout and nose copy the head's rotation so they turn with it.
 */
public class HumanoidModel2 extends Widget {

    public ModelPart head;
    public ModelPart body;
    public ModelPart leftLeg;
    public ModelPart rightLeg;
    public ModelPart leftArm;
    public ModelPart rightArm;
    public ModelPart snout;
    public ModelPart nose;


    public HumanoidModel2() {


        // Every rotation point is offset from yPos: the head, snout and nose sit at 15, the body
        // at 16, the legs at 19 and the arms at 13.
        int yPos = 16;
        this.head = new ModelPart(this, 0, 0);
        this.head.addInflatedBox(-2.0F, -6.0F, -2.0F, 4, 6, 3, 0.0F);
        this.head.setRotationPoint(0.0F, -1 + yPos, -4.0F);
        // The snout and nose share the head's rotation point, so they pivot together with it.
        this.snout = new ModelPart(this, 14, 0);
        this.snout.addInflatedBox(-2.0F, -4.0F, -4.0F, 4, 2, 2, 0.0F);
        this.snout.setRotationPoint(0.0F, -1 + yPos, -4.0F);
        this.nose = new ModelPart(this, 14, 4);
        this.nose.addInflatedBox(-1.0F, -2.0F, -3.0F, 2, 2, 2, 0.0F);
        this.nose.setRotationPoint(0.0F, -1 + yPos, -4.0F);
        this.body = new ModelPart(this, 0, 9);
        this.body.addInflatedBox(-3.0F, -4.0F, -3.0F, 6, 8, 6, 0.0F);
        this.body.setRotationPoint(0.0F, yPos, 0.0F);
        // Both legs take the same constructor arguments and the same box and differ only in their
        // rotation point x, -2 and 1.
        this.leftLeg = new ModelPart(this, 26, 0);
        this.leftLeg.addBox(-1.0F, 0.0F, -3.0F, 3, 5, 3);
        this.leftLeg.setRotationPoint(-2.0F, 3 + yPos, 1.0F);
        this.rightLeg = new ModelPart(this, 26, 0);
        this.rightLeg.addBox(-1.0F, 0.0F, -3.0F, 3, 5, 3);
        this.rightLeg.setRotationPoint(1.0F, 3 + yPos, 1.0F);
        // The arm boxes mirror each other: the left one starts at x 0 with its pivot at -4, and
        // the right one starts at -1 with its pivot at 4.
        this.leftArm = new ModelPart(this, 24, 13);
        this.leftArm.addBox(0.0F, 0.0F, -3.0F, 1, 4, 6);
        this.leftArm.setRotationPoint(-4.0F, -3 + yPos, 0.0F);
        this.rightArm = new ModelPart(this, 24, 13);
        this.rightArm.addBox(-1.0F, 0.0F, -3.0F, 1, 4, 6);
        this.rightArm.setRotationPoint(4.0F, -3 + yPos, 0.0F);




    }
    @Override
    public void render(Entity3 entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        String[] strings = World2.getKeys();
        this.renderGlow(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        if (strings != null) {
            this.rightArm.render(scale);
            return;
        }

        // s divides the body group's scale: 1/s = 0.5 halves it.
        float s = 2.0F;
        if(this.enabled) {

            // Each push/pop pair keeps that group's translate and scale from leaking into the
            // other group or into later drawing.
            GlStateManager.pushMatrix();
            // The offsets of 5 and 2 model units are multiplied by scale to match the units the
            // parts are drawn in.
            GlStateManager.translate(0.0F, 5.0F * scale, 2.0F * scale);
            this.head.render(scale);
            this.snout.render(scale);
            this.nose.render(scale);
            GlStateManager.popMatrix();
            GlStateManager.pushMatrix();
            GlStateManager.scale(1.0F / s, 1.0F / s, 1.0F / s);
            // This translate comes after the half scale, so its 24*scale offset is itself halved
            // to 12*scale.
            GlStateManager.translate(0.0F, 24.0F * scale, 0.0F);
            this.body.render(scale);
            this.leftLeg.render(scale);
            this.rightLeg.render(scale);
            this.leftArm.render(scale);
            this.rightArm.render(scale);
            GlStateManager.popMatrix();

        } else {
            this.head.render(scale);
            this.snout.render(scale);
            this.nose.render(scale);
            this.body.render(scale);
            this.leftLeg.render(scale);
            this.rightLeg.render(scale);
            this.leftArm.render(scale);

            this.rightArm.render(scale);
        }
    }

    @Override
    public void renderGlow(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity3 entityIn) {
        // Dividing by 57.295776, the degrees in a radian, turns degrees into radians; a pitch of
        // 90 gives about 1.5708.
        this.head.rotateAngleX = headPitch / 57.295776F;
        this.head.rotateAngleY = netHeadYaw / 57.295776F;
        this.snout.rotateAngleX = this.head.rotateAngleX;
        this.snout.rotateAngleY = this.head.rotateAngleY;
        this.nose.rotateAngleX = this.head.rotateAngleX;
        this.nose.rotateAngleY = this.head.rotateAngleY;
        // The body is tipped a quarter turn (pi/2) about x.
        this.body.rotateAngleX = ((float)Math.PI / 2F);
        // The legs swing on cosine waves that are pi apart, so one leads while the other trails.
        // Their amplitude is 1.4 times limbSwingAmount, so they stay still when that is 0.
        this.leftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.rightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
        // The arms roll about z by ageInTicks, taken directly as radians, in opposite directions.
        this.leftArm.rotateAngleZ = ageInTicks;
        this.rightArm.rotateAngleZ = -ageInTicks;
    }
}
