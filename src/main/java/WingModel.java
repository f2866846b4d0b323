/**
 * Builds a wing model from seven flat boxes. renderGlow sets their Y rotations from one angle
 * input, which it scales by a slow sine wobble driven by the first input. It also moves the
 * feather and flap pivots sideways by the sine of that angle. render poses the parts through
 * renderGlow first, then draws them all with the last float.
 */
public class WingModel extends Widget
{

    public ModelPart leftWing;
    public ModelPart rightWing;
    public ModelPart leftFeather;
    public ModelPart rightFeather;
    public ModelPart leftFlap;
    public ModelPart rightFlap;
    public ModelPart spine;

    public WingModel()
    {
        leftWing = (new ModelPart(this)).setTextureOffset(0, 0).addBox(-6F, -5F, 0.0F, 6, 10, 0);
        rightWing = (new ModelPart(this)).setTextureOffset(16, 0).addBox(0.0F, -5F, 0.0F, 6, 10, 0);
        leftFeather = (new ModelPart(this)).setTextureOffset(0, 10).addBox(0.0F, -4F, -0.99F, 5, 8, 1);
        rightFeather = (new ModelPart(this)).setTextureOffset(12, 10).addBox(0.0F, -4F, -0.01F, 5, 8, 1);
        leftFlap = (new ModelPart(this)).setTextureOffset(24, 10).addBox(0.0F, -4F, 0.0F, 5, 8, 0);
        rightFlap = (new ModelPart(this)).setTextureOffset(24, 10).addBox(0.0F, -4F, 0.0F, 5, 8, 0);
        spine = (new ModelPart(this)).setTextureOffset(12, 0).addBox(-1F, -5F, 0.0F, 2, 10, 0);
        leftWing.setRotationPoint(0.0F, 0.0F, -1F);
        rightWing.setRotationPoint(0.0F, 0.0F, 1.0F);
        // Turns the spine a quarter turn (PI/2) about Y.
        spine.rotateAngleY = 1.5707964F;
    }

    @Override
    public void render(Entity3 entity, float f, float f1, float f2,
            float f3, float f4, float f5)
    {
        // The floats are passed in order, with the entity last, so the pose is set before drawing.
        renderGlow(f, f1, f2, f3, f4, f5, entity);
        leftWing.render(f5);
        rightWing.render(f5);
        spine.render(f5);
        leftFeather.render(f5);
        rightFeather.render(f5);
        leftFlap.render(f5);
        rightFlap.render(f5);
    }

    @Override
    public void renderGlow(float f, float f1, float f2, float f3,
            float f4, float f5, Entity3 entity)
    {
        // Scales f3 by a factor between 1.15 and 1.35 that oscillates with f; at f = 0 the factor
        // is 1.25.
        f3 = (MathHelper.sin(f * 0.02F) * 0.1F + 1.25F) * f3;
        // Adding PI flips the left wing to face the opposite way from the right one.
        leftWing.rotateAngleY = (float) Math.PI + f3;
        rightWing.rotateAngleY = -f3;
        leftFeather.rotateAngleY = f3;
        rightFeather.rotateAngleY = -f3;
        // f1 blends the flap between f3 and -f3: 0 gives f3, 0.5 gives 0, 1 gives -f3; f2 does the
        // same for the right flap.
        leftFlap.rotateAngleY = f3 - (f3 * 2.0F * f1);
        rightFlap.rotateAngleY = f3 - (f3 * 2.0F * f2);
        // Shifts each pivot sideways by the sine of the final angle, so the offset grows as the
        // wings open.
        leftFeather.rotationPointX = MathHelper.sin(f3);
        rightFeather.rotationPointX = MathHelper.sin(f3);
        leftFlap.rotationPointX = MathHelper.sin(f3);
        rightFlap.rotationPointX = MathHelper.sin(f3);
    }
}
