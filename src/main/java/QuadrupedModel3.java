/**
 * Builds a four-legged model from a head, a body and four legs whose vertical rotation points all
 * depend on legHeight, so the leg bottoms sit at model height 24. render first poses every part
 * through renderGlow and then draws them. When the inherited enabled flag is set, it draws the
 * head shifted by bodyOffsetY and bodyOffsetZ and the body and legs at half size; otherwise it
 * draws all parts at normal size. renderGlow only sets angles, taken from head yaw and pitch and a
 * walking swing.
 */
public class QuadrupedModel3 extends Widget
{
    public ModelPart head;
    /** The body model of the Quadruped. */
    public ModelPart body;
    /** Model Renderer designating the Quadruped's Right Front Leg */
    public ModelPart frontRightLeg;
    /** Model Renderer designating the Quadruped's Left Front Leg */
    public ModelPart frontLeftLeg;
    /** Model Renderer designating the Quadruped's Right Rear Leg */
    public ModelPart backRightLeg;
    /** Model Renderer designating the Quadruped's Left Rear Leg */
    public ModelPart backLeftLeg;
    /**
     * These are head shifts in model units, multiplied by scale in render and used only on the
     * enabled path.
     */
    public float bodyOffsetY = 8.0F;
    public float bodyOffsetZ = 4.0F;

    public QuadrupedModel3(int legHeight, float inflate)
    {
        this.head = new ModelPart(this, 0, 0);
        this.head.addInflatedBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, inflate);
        // With legHeight 6, the head pivots at y 12, the body at 11 and the legs at 18, and a leg
        // box 6 tall then reaches y 24.
        this.head.setRotationPoint(0.0F, (float)(18 - legHeight), -6.0F);
        this.body = new ModelPart(this, 28, 8);
        this.body.addInflatedBox(-5.0F, -10.0F, -7.0F, 10, 16, 8, inflate);
        this.body.setRotationPoint(0.0F, (float)(17 - legHeight), 2.0F);
        this.frontRightLeg = new ModelPart(this, 0, 16);

        this.frontRightLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, inflate);
        this.frontRightLeg.setRotationPoint(-3.0F, (float)(24 - legHeight), 7.0F);
        this.frontLeftLeg = new ModelPart(this, 0, 16);
        this.frontLeftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, inflate);
        this.frontLeftLeg.setRotationPoint(3.0F, (float)(24 - legHeight), 7.0F);
        this.backRightLeg = new ModelPart(this, 0, 16);
        this.backRightLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, inflate);
        this.backRightLeg.setRotationPoint(-3.0F, (float)(24 - legHeight), -5.0F);
        this.backLeftLeg = new ModelPart(this, 0, 16);
        this.backLeftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, inflate);
        this.backLeftLeg.setRotationPoint(3.0F, (float)(24 - legHeight), -5.0F);
    }

    /**
     * Sets the models various rotation angles then renders the model.
     */
    @Override
    public void render(Entity3 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Angles are set before any drawing so that each part renders in this frame's pose.
        renderGlow(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

        if (this.enabled)
        {
            float scaleDivisor = 2.0F;
            
                // Each push is matched by a pop, so the translation and scaling apply only to the
                // parts drawn between them.
                GlStateManager.pushMatrix();
                GlStateManager.translate(0.0F, this.bodyOffsetY * scale, this.bodyOffsetZ * scale);
                this.head.render(scale);
                GlStateManager.popMatrix();
                GlStateManager.pushMatrix();
                // Scaling by half and then translating by 24*scale in the scaled space moves the
                // body and legs down by 12*scale in unscaled units.
                GlStateManager.scale(1.0F/scaleDivisor, 1.0F/scaleDivisor, 1.0F/scaleDivisor);
                GlStateManager.translate(0.0F, 24.0F * scale, 0.0F);
                this.body.render(scale);
                this.frontRightLeg.render(scale);
                this.frontLeftLeg.render(scale);
                this.backRightLeg.render(scale);
                this.backLeftLeg.render(scale);
                GlStateManager.popMatrix();
        }
        else
        {
            this.head.render(scale);
            this.body.render(scale);
            frontRightLeg.render(scale);
            frontLeftLeg.render(scale);
            backRightLeg.render(scale);
            backLeftLeg.render(scale);
        }
    }

    /**
     * Sets the models various rotation angles.
     */
    @Override
    public void renderGlow(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity3 entity)
    {
        // 57.295776 is the number of degrees per radian, so a headPitch of 30 becomes about 0.524
        // radians.
        float degreesPerRadian = 57.295776F;
        this.head.rotateAngleX = headPitch / degreesPerRadian;
        this.head.rotateAngleY = netHeadYaw / degreesPerRadian;
        // A quarter turn on X lays the upright body box horizontal.
        this.body.rotateAngleX = ((float)Math.PI / 2F);
        // Diagonal legs share a phase: front right and back left use cos(limbSwing*0.6662), while
        // the other pair adds π and swings opposite them. The peak angle is 1.4*limbSwingAmount
        // radians, which is 0.7 for an amount of 0.5.
        this.frontRightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.frontLeftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
        this.backRightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
        this.backLeftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
    }
}
