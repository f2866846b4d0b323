/**
 * Builds a three-headed model with a three-piece body and poses it every frame. The constructor
 * lays out textured boxes on a 64 by 64 texture, giving the two side heads a shared texture region
 * and fixed pivots left and right of the center head. render first calls renderGlow to set the
 * body and center-head angles, then draws every head and body part. The side-head angles are set
 * only in renderAt, so render draws them with whatever renderAt last stored.
 */
public class MultiHeadModel extends Widget {

    private final ModelPart[] bodyParts;
    private final ModelPart[] heads;

    public MultiHeadModel(float inflate) {
        // Set before setTextureSize below reads them.
        tileWidth = 64;
        tileHeight = 64;
        bodyParts = new ModelPart[3];
        bodyParts[0] = new ModelPart(this, 0, 16);
        bodyParts[0].addInflatedBox(-10.0F, 3.9F, -0.5F, 20, 3, 3, inflate);
        bodyParts[1] = new ModelPart(this).setTextureSize(tileWidth, tileHeight);
        bodyParts[1].setRotationPoint(-2.0F, 6.9F, -0.5F);
        bodyParts[1].setTextureOffset(0, 22).addInflatedBox(0.0F, 0.0F, 0.0F, 3, 10, 3, inflate);
        // The three bars share one texture offset and size and are stacked 2.5 units apart, at y
        // 1.5, 4.0 and 6.5.
        bodyParts[1].setTextureOffset(24, 22).addInflatedBox(-4.0F, 1.5F, 0.5F, 11, 2, 2, inflate);
        bodyParts[1].setTextureOffset(24, 22).addInflatedBox(-4.0F, 4.0F, 0.5F, 11, 2, 2, inflate);
        bodyParts[1].setTextureOffset(24, 22).addInflatedBox(-4.0F, 6.5F, 0.5F, 11, 2, 2, inflate);
        bodyParts[2] = new ModelPart(this, 12, 22);
        bodyParts[2].addInflatedBox(0.0F, 0.0F, 0.0F, 3, 6, 3, inflate);
        
        heads = new ModelPart[3];
        heads[0] = new ModelPart(this, 0, 0);
        heads[0].addInflatedBox(-4.0F, -4.0F, -4.0F, 8, 8, 8, inflate);
        heads[1] = new ModelPart(this, 32, 0);
        heads[1].addInflatedBox(-4.0F, -4.0F, -4.0F, 6, 6, 6, inflate);
        // The side heads sit 18 units apart on x, at -8 and 10, both at y 4.
        heads[1].rotationPointX = -8.0F;
        heads[1].rotationPointY = 4.0F;
        heads[2] = new ModelPart(this, 32, 0);
        heads[2].addInflatedBox(-4.0F, -4.0F, -4.0F, 6, 6, 6, inflate);
        heads[2].rotationPointX = 10.0F;
        heads[2].rotationPointY = 4.0F;
    }
    
    @Override
    public void render(Entity3 entity, float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // The angles must be written before any part is drawn, or the parts would render with the
        // previous frame's pose.
        this.renderGlow(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

        for(ModelPart head : this.heads) {
            head.render(scale);
        }

        for(ModelPart bodyPart : this.bodyParts) {
            bodyPart.render(scale);
        }

    }

    @Override
    public void renderGlow(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity3 entity) {
        // The value swings between -1 and 1 with a period of about 62.8 ticks, so the angle below
        // runs from 0.015π to 0.115π radians.
        float swing = MathHelper.sin(ageInTicks * 0.1F);
        this.bodyParts[1].rotateAngleX = (0.065F + 0.05F * swing) * (float) Math.PI;
        // Must run after the bodyParts[1] angle is set above, because this pivot hangs off the end
        // of the 10-unit-tall bodyParts[1] box at that part's new angle. For swing 0, the angle is
        // 0.204 rad, so the pivot is at y 6.9 + 9.79 = 16.69 and z -0.5 + 2.03 = 1.53.
        this.bodyParts[2].setRotationPoint(-2.0F, 6.9F + MathHelper.cos(this.bodyParts[1].rotateAngleX) * 10.0F, -0.5F + MathHelper.sin(this.bodyParts[1].rotateAngleX) * 10.0F);
        // This uses the same phase with twice the amplitude, giving 0.165π to 0.365π radians.
        this.bodyParts[2].rotateAngleX = (0.265F + 0.1F * swing) * (float) Math.PI;
        // degrees to radians
        this.heads[0].rotateAngleY = netHeadYaw / 57.295776F;
        this.heads[0].rotateAngleX = headPitch / 57.295776F;
    }

    @Override
    public void renderAt(Entity2 entity, float limbSwing, float limbSwingAmount, float partialTicks) {
        // The cast throws ClassCastException for any entity that is not a SegmentedEntity.
        SegmentedEntity segmented = (SegmentedEntity)entity;

        // side heads follow their own segment rotation, relative to the body
        for(int i = 1; i < 3; ++i) {
            // Heads 1 and 2 read segments 0 and 1, and only yaw is taken relative to the body, not
            // pitch.
            this.heads[i].rotateAngleY = (segmented.getSegmentYaw(i - 1) - entity.bodyYaw) / 57.295776F;
            this.heads[i].rotateAngleX = segmented.getSegmentPitch(i - 1) / 57.295776F;
        }

    }
}
