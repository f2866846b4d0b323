/**
 * Builds a humanoid model out of ModelPart boxes in the constructor, then draws it in two steps.
 * renderGlow first sets the joint angles and pivots for this frame, and render then draws the head
 * (which carries the nose), body, legs and arms. The head turns by angles given in degrees, the
 * legs swing against each other in step with the walk input, and the arms stay in one fixed
 * forward pose.
 */
public class HumanoidModel extends Widget
{

    public ModelPart head;
    public ModelPart body;
    public ModelPart arms;
    public ModelPart leftLeg;
    public ModelPart rightLeg;
    public ModelPart nose;

    public HumanoidModel(float f)
    {
        this(f, 0.0F, 64, 64);
    }

    /**
     * f inflates every box equally, f1 shifts all vertical rotation points, and i and j set the
     * texture size that each part uses for its UV mapping.
     */
    public HumanoidModel(float f, float f1, int i, int j)
    {
        head = (new ModelPart(this)).setTextureSize(i, j);
        head.setRotationPoint(0.0F, 0.0F + f1, 0.0F);
        head.setTextureOffset(0, 0).addInflatedBox(-4F, -10F, -4F, 8, 10, 8, f);
        nose = (new ModelPart(this)).setTextureSize(i, j);
        nose.setRotationPoint(0.0F, f1 - 2.0F, 0.0F);
        nose.setTextureOffset(24, 0).addInflatedBox(-1F, -1F, -6F, 2, 4, 2, f);
        // The nose hangs under the head as a child, so render() never draws it directly.
        head.addChild(nose);
        body = (new ModelPart(this)).setTextureSize(i, j);
        body.setRotationPoint(0.0F, 0.0F + f1, 0.0F);
        body.setTextureOffset(16, 20).addInflatedBox(-4F, 0.0F, -3F, 8, 12, 6, f);
        // A second body box from texture offset 0,38 is taller (18 against 12) and inflated by an
        // extra 0.5, so it wraps around the inner box.
        body.setTextureOffset(0, 38).addInflatedBox(-4F, 0.0F, -3F, 8, 18, 6, f + 0.5F);
        arms = (new ModelPart(this)).setTextureSize(i, j);
        arms.setRotationPoint(0.0F, 0.0F + f1 + 2.0F, 0.0F);
        arms.setTextureOffset(44, 22).addInflatedBox(-8F, -2F, -2F, 4, 8, 4, f);
        arms.setTextureOffset(44, 22).addInflatedBox(4F, -2F, -2F, 4, 8, 4, f);
        arms.setTextureOffset(40, 38).addInflatedBox(-4F, 2.0F, -2F, 8, 4, 4, f);
        leftLeg = (new ModelPart(this, 0, 22)).setTextureSize(i, j);
        leftLeg.setRotationPoint(-2F, 12F + f1, 0.0F);
        leftLeg.addInflatedBox(-2F, 0.0F, -2F, 4, 12, 4, f);
        rightLeg = (new ModelPart(this, 0, 22)).setTextureSize(i, j);
        // Both legs share texture offset 0,22; only the right leg sets isMirror.
        rightLeg.isMirror = true;
        rightLeg.setRotationPoint(2.0F, 12F + f1, 0.0F);
        rightLeg.addInflatedBox(-2F, 0.0F, -2F, 4, 12, 4, f);
    }

    @Override
    public void render(Entity3 entity, float f, float f1, float f2,
            float f3, float f4, float f5)
    {
        // Poses the parts first so this frame's rotations are in place before any part is drawn;
        // the floats are passed on shifted by one slot.
        renderGlow(f, f1, f2, f3, f4, f5, entity);
        head.render(f5);
        body.render(f5);
        leftLeg.render(f5);
        rightLeg.render(f5);
        arms.render(f5);
    }

    @Override
    public void renderGlow(float limbSwing, float f, float f1, float f2,
            float f3, float f4, Entity3 entity)
    {
        // Dividing by 57.295776 converts degrees to radians, e.g. 90 becomes about 1.571.
        head.rotateAngleY = f2 / 57.295776F;
        head.rotateAngleX = f3 / 57.295776F;
        // The arms ignore all inputs: their pivot moves to Y 3, Z -1 and they tilt to -0.75 rad on
        // every call.
        arms.rotationPointY = 3F;
        arms.rotationPointZ = -1F;
        arms.rotateAngleX = -0.75F;
        leftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * f * 0.5F;
        // Adding PI puts this leg in opposite phase; amplitude is 1.4*0.5 = 0.7 times f, so f = 1
        // swings each leg ±0.7 rad.
        rightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * f * 0.5F;
        leftLeg.rotateAngleY = 0.0F;
        rightLeg.rotateAngleY = 0.0F;
    }
}
