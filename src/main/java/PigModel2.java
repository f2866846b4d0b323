/**
 * Quadruped model that adds a small box to the head and sets bodyOffsetY to 4.
 */
public class PigModel2 extends QuadrupedModel3
{
    public PigModel2()
    {
        this(0.0F);
    }

    public PigModel2(float scale)
    {
        super(6, scale);
        this.head.setTextureOffset(16, 16).addBox(-2.0F, 0.0F, -9.0F, 4, 3, 1, scale);
        this.bodyOffsetY = 4.0F;
    }
}
