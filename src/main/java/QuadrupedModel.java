/**
 * A four-legged model with an inflated head, a large body and four equal legs. Its head depends on
 * the entity, and the work is split across two calls: renderAt reads the entity and stores the
 * head angle, and renderGlow applies that angle later. For each frame renderAt has to run before
 * renderGlow, or the head uses the angle from the frame before.
 */
public class QuadrupedModel extends QuadrupedModel3
{
    private float swingAmount;

    public QuadrupedModel()
    {
        super(12, 0.0F);
        this.head = new ModelPart(this, 0, 0);
        this.head.addInflatedBox(-3.0F, -4.0F, -4.0F, 6, 6, 6, 0.6F);
        this.head.setRotationPoint(0.0F, 6.0F, -8.0F);
        this.body = new ModelPart(this, 28, 8);
        this.body.addInflatedBox(-4.0F, -10.0F, -7.0F, 8, 16, 6, 1.75F);
        this.body.setRotationPoint(0.0F, 5.0F, 2.0F);
        float f = 0.5F;
        this.frontRightLeg = new ModelPart(this, 0, 16);
        // The four legs share texture offset (0, 16) and a 4x6x4 box grown by 0.5. They differ
        // only in pivot: x is ±3 and z is 7 or -5.
        this.frontRightLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, f);
        this.frontRightLeg.setRotationPoint(-3.0F, 12.0F, 7.0F);
        this.frontLeftLeg = new ModelPart(this, 0, 16);
        this.frontLeftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, f);
        this.frontLeftLeg.setRotationPoint(3.0F, 12.0F, 7.0F);
        this.backRightLeg = new ModelPart(this, 0, 16);
        this.backRightLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, f);
        this.backRightLeg.setRotationPoint(-3.0F, 12.0F, -5.0F);
        this.backLeftLeg = new ModelPart(this, 0, 16);
        this.backLeftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, f);
        this.backLeftLeg.setRotationPoint(3.0F, 12.0F, -5.0F);
    }

    @Override
    public void renderAt(Entity2 entity, float limbSwing, float limbSwingAmount, float partialTicks)
    {
        super.renderAt(entity, limbSwing, limbSwingAmount, partialTicks);
        // The entity must implement ColorUtil or this cast throws. A head offset of 1.0 moves the
        // pivot from 6 to 15.
        this.head.rotationPointY = 6.0F + ((ColorUtil)entity).getHeadOffset(partialTicks) * 9.0F;
        this.swingAmount = ((ColorUtil)entity).getHeadAngle(partialTicks);
    }

    @Override
    public void renderGlow(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity3 entity)
    {
        super.renderGlow(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
        // This is set after the super call so it replaces any head pitch the parent sets.
        this.head.rotateAngleX = this.swingAmount;
    }
}
