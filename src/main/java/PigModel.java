/**
 * Quadruped model whose head height and pitch follow values read from the
 * entity.
 */
public class PigModel extends QuadrupedModel3 {
    /**
     * Head pitch saved in renderAt and applied in renderGlow, so renderAt must run first for the
     * value to be current.
     */
    private float pulseProgress;

    public PigModel() {
        super(12, 0.0F);
        this.head = new ModelPart(this, 0, 0);
        this.head.addInflatedBox(-3.0F, -4.0F, -6.0F, 6, 6, 8, 0.0F);
        this.head.setRotationPoint(0.0F, 6.0F, -8.0F);
        this.body = new ModelPart(this, 28, 8);
        this.body.addInflatedBox(-4.0F, -10.0F, -7.0F, 8, 16, 6, 0.0F);
        this.body.setRotationPoint(0.0F, 5.0F, 2.0F);
    }

    @Override
    public void renderAt(Entity2 entity, float f, float f1, float f2) {
        super.renderAt(entity, f, f1, f2);
        // The pivot starts at the base height 6 and moves 9 units per unit of offset. For example,
        // an offset of 0.5 gives 10.5.
        this.head.rotationPointY = 6.0F + ((ColorUtil) entity).getHeadOffset(f2) * 9.0F;
        this.pulseProgress = ((ColorUtil) entity).getHeadAngle(f2);
    }

    @Override
    public void renderGlow(float f, float f1, float f2, float f3, float f4, float f5, Entity3 entity) {
        super.renderGlow(f, f1, f2, f3, f4, f5, entity);
        // Replaces any pitch set by the base pass with the value saved in the last renderAt.
        this.head.rotateAngleX = this.pulseProgress;
    }
}
