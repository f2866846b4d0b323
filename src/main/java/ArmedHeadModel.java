/**
 * Builds a head model whose arms are posed for a glow effect. The constructor picks either a slim
 * head with one 8x8x8 box, or a full head with a taller 8x10x8 box plus a small extra box.
 * renderGlow runs the inherited pose first, then overwrites every arm rotation using the inherited
 * opacity field and the y argument.
 */
public class ArmedHeadModel extends HumanoidModel5
{
    public ArmedHeadModel()
    {
        this(0, 0, false);
    }
    
    public ArmedHeadModel(float scale, float yOffset, boolean slim)
    {
        // yOffset goes only into the head's rotation point and is never passed to the superclass.
        super(scale, 0.0f, 64, slim ? 32 : 64);
        if(slim)
        {
            head = new ModelPart(this, 0, 0);
            head.addInflatedBox(-4.0f, -10.0f, -4.0f, 8, 8, 8, scale);
            head.setRotationPoint(0.0f, 0.0f + yOffset, 0.0f);
            // the slim variant gets no extra box
            return;
        }
        else
        {
            head = new ModelPart(this);
            head.setRotationPoint(0.0f, 0.0f + yOffset, 0.0f);
            head.setTextureOffset(0, 32).addInflatedBox(-4.0f, -10.0f, -4.0f, 8, 10, 8, scale);
        }
        head.setTextureOffset(24, 32).addInflatedBox(-1.0f, -3.0f, -6.0f, 2, 4, 2, scale);
    }

    @Override
    public void renderGlow(float z, float x, float y, float scale, float alphaVar, float delta, Entity3 entity)
    {
        super.renderGlow(z, x, y, scale, alphaVar, delta, entity);
        
        float glowProgress = MathHelper.sin(opacity * (float) Math.PI);
        float glowProgressFancy = MathHelper.sin((1.0F - (1.0F - opacity) * (1.0F - opacity)) * (float) Math.PI);
        
        rightArm.rotateAngleZ = 0.0F;
        leftArm.rotateAngleZ = 0.0F;
        // With opacity 0.5, glowProgress is sin(0.5π)=1 and the fancy term is sin(0.75π)≈0.707.
        // The arms therefore spread to ±0.5 in Y, and X then decreases by a further
        // 1.2−0.283≈0.917.
        rightArm.rotateAngleY = -(0.1F - glowProgress * 0.6F);
        leftArm.rotateAngleY = 0.1F - glowProgress * 0.6F;
        rightArm.rotateAngleX = -(float)Math.PI / 2.0F;
        leftArm.rotateAngleX = -(float)Math.PI / 2.0F;
        rightArm.rotateAngleX -= glowProgress * 1.2F - glowProgressFancy * 0.4F;
        leftArm.rotateAngleX -= glowProgress * 1.2F - glowProgressFancy * 0.4F;
        // These cosine and sine terms add a slow sway driven by y, at most 0.1 in Z and 0.05 in X,
        // mirrored between the two arms.
        rightArm.rotateAngleZ += MathHelper.cos(y * 0.09F) * 0.05F + 0.05F;
        leftArm.rotateAngleZ -= MathHelper.cos(y * 0.09F) * 0.05F + 0.05F;
        rightArm.rotateAngleX += MathHelper.sin(y * 0.067F) * 0.05F;
        leftArm.rotateAngleX -= MathHelper.sin(y * 0.067F) * 0.05F;
    }
}
