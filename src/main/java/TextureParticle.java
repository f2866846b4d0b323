/**
 * A motionless, white-tinted particle drawn with a block's texture, with no gravity, that lives
 * for 80 ticks. The main constructor looks the sprite up through the client's block renderer model
 * shapes. The second constructor ignores its TextureManager and always uses the barrier block.
 * getRenderLayer puts it in layer 1. render interpolates the position between the previous and
 * current tick by partialTicks, relative to interpPos. It splits the packed light into its upper
 * and lower 16 bits for the lightmap. It then writes four vertices of a quad facing the camera,
 * each corner 0.5 along the rotation vectors, mapping the sprite's U and V bounds onto the corners
 * at full alpha.
 */
public class TextureParticle extends Particle2 {

    public TextureParticle(World2 worldIn, double posX, double posY, double posZ, BlockType2 block) {
        super(worldIn, posX, posY, posZ, 0.0D, 0.0D, 0.0D);
        this.setSprite(GameClient.getInstance().getBlockRenderer().getModelShapes().getTexture(block));
        this.particleBlue = 1.0F;
        this.particleGreen = 1.0F;
        this.particleRed = 1.0F;
        this.motionY = 0.0D;
        this.motionX = 0.0D;
        this.motionZ = 0.0D;
        this.particleGravity = 0.0F;
        this.particleMaxAge = 80;
    }

    /** The barrier's quad, as a factory holding the client's texture manager makes it. */
    public TextureParticle(TextureManager textureManager, World2 worldIn, double posX, double posY, double posZ) {
        this(worldIn, posX, posY, posZ, BlockType2.fromBlock(Blocks.BARRIER));
    }

    @Override
    public int getRenderLayer()
    {
        return 1;
    }

    @Override
    public void render(BufferBuilder buffer, Entity3 entityIn, float partialTicks, float rotationX, float rotationY, float rotationZ, float rotationXY, float rotationXZ)
    {
        float f = this.sprite.getMinU();
        float f1 = this.sprite.getMaxU();
        float f2 = this.sprite.getMinV();
        float f3 = this.sprite.getMaxV();
        float f4 = 0.5F;
        float f5 = (float)(this.prevPosX + (this.posX - this.prevPosX) * (double)partialTicks - interpPosX);
        float f6 = (float)(this.prevPosY + (this.posY - this.prevPosY) * (double)partialTicks - interpPosY);
        float f7 = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * (double)partialTicks - interpPosZ);
        int i = this.getPackedLight(partialTicks);
        int j = (i >> 16) & 0xFFFF;
        int k = i & 0xFFFF;
        buffer.pos((double)(f5 - rotationX * 0.5F - rotationXY * 0.5F), (double)(f6 - rotationY * 0.5F), (double)(f7 - rotationZ * 0.5F - rotationXZ * 0.5F)).tex((double)f1, (double)f3).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(j, k).endVertex();
        buffer.pos((double)(f5 - rotationX * 0.5F + rotationXY * 0.5F), (double)(f6 + rotationY * 0.5F), (double)(f7 - rotationZ * 0.5F + rotationXZ * 0.5F)).tex((double)f1, (double)f2).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(j, k).endVertex();
        buffer.pos((double)(f5 + rotationX * 0.5F + rotationXY * 0.5F), (double)(f6 + rotationY * 0.5F), (double)(f7 + rotationZ * 0.5F + rotationXZ * 0.5F)).tex((double)f, (double)f2).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(j, k).endVertex();
        buffer.pos((double)(f5 + rotationX * 0.5F - rotationXY * 0.5F), (double)(f6 - rotationY * 0.5F), (double)(f7 + rotationZ * 0.5F - rotationXZ * 0.5F)).tex((double)f, (double)f3).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(j, k).endVertex();
    }
}
