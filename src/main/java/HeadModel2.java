/**
 * Extends the humanoid model on a 64x128 texture with a small nose tip attached to the nose and a
 * four-tier hat chained under the head. Each tier is a child of the one below, so it inherits that
 * tier's transform and adds its own tilt. renderGlow lets the parent pose the model first, then
 * overrides the nose pose: a sway driven by limbSwing, or a fixed raised pose while aggressive is
 * set.
 */
public class HeadModel2 extends HumanoidModel {

    public boolean aggressive;

    private final ModelPart nose2 = new ModelPart(this).setTextureSize(64, 128);
    private final ModelPart hat;

    public HeadModel2(float scale){
        super(scale, 0.0F, 64, 128);

        nose2.setRotationPoint(0.0F, -2.0F, 0.0F);
        nose2.setTextureOffset(0, 0).addInflatedBox(0.0F, 3.0F, -6.75F, 1, 1, 1, -0.25F);
        nose.addChild(nose2);

        hat = new ModelPart(this).setTextureSize(64, 128);
        hat.setRotationPoint(-5.0F, -10.03125F, -5.0F);
        hat.setTextureOffset(0, 64).addBox(0.0F, 0.0F, 0.0F, 10, 2, 10);
        head.addChild(hat);

        ModelPart topHat = new ModelPart(this).setTextureSize(64, 128);
        topHat.setRotationPoint(1.75F, -4.0F, 2.0F);
        topHat.setTextureOffset(0, 76).addBox(0.0F, 0.0F, 0.0F, 7, 4, 7);
        // Each tier's X and Z tilt is double that of the tier below, and the inherited parent
        // rotation adds to it, so the stack leans further at each level.
        topHat.rotateAngleX = -0.05235988F;
        topHat.rotateAngleZ = 0.02617994F;
        hat.addChild(topHat);

        ModelPart secondTopHat = new ModelPart(this).setTextureSize(64, 128);
        secondTopHat.setRotationPoint(1.75F, -4.0F, 2.0F);
        secondTopHat.setTextureOffset(0, 87).addBox(0.0F, 0.0F, 0.0F, 4, 4, 4);
        secondTopHat.rotateAngleX = -0.10471976F;
        secondTopHat.rotateAngleZ = 0.05235988F;
        topHat.addChild(secondTopHat);

        ModelPart thirdTopHat = new ModelPart(this).setTextureSize(64, 128);
        thirdTopHat.setRotationPoint(1.75F, -2.0F, 2.0F);
        thirdTopHat.setTextureOffset(0, 95).addInflatedBox(0.0F, 0.0F, 0.0F, 1, 2, 1, 0.25F);
        thirdTopHat.rotateAngleX = -0.20943952F;
        thirdTopHat.rotateAngleZ = 0.10471976F;
        secondTopHat.addChild(thirdTopHat);
    }


    @Override
    public void renderGlow(float f, float f1, float f2, float f3, float f4, float f5, Entity3 entity) {
        super.renderGlow(f, f1, f2, f3, f4, f5, entity);

        // Offsets are reset on every call because the aggressive branch sets them; without this, a
        // nose that stops being aggressive would keep its shifted position.
        this.nose.offsetX = this.nose.offsetY = this.nose.offsetZ = 0;
        // The factor runs from 0.00 to 0.09 in steps of 0.01, so tick 23 gives 0.03; every tenth
        // tick gives 0, which zeroes the X sway and holds Z at its full 2.5 degrees.
        float tickDegree = 0.01F * (entity.getTickCount()%10);
        // Amplitudes are given in degrees and converted by π/180, and the cast requires the entity
        // to be an Entity2.
        this.nose.rotateAngleX = MathHelper.sin(((Entity2) entity).limbSwing * tickDegree) * 4.5F * (float) Math.PI / 180.0F;
        this.nose.rotateAngleY = 0.0F;
        this.nose.rotateAngleZ = MathHelper.cos(((Entity2) entity).limbSwing * tickDegree) * 2.5F * (float) Math.PI / 180.0F;
        if (this.aggressive){
            this.nose.rotateAngleX = -0.9F;
            this.nose.offsetZ = -0.09375F;
            this.nose.offsetY = 0.1875F;
        }
    }
}
