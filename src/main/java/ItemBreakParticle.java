/**
 * Builds a small particle textured from a block type and draws it as a quad facing the camera. The
 * position-and-motion constructor and the short one both chain to the constructor that takes a
 * block type and metadata. That constructor sets the block's texture as the sprite, a white tint,
 * the solid render layer and half the inherited scale; the motion constructor then damps and adds
 * velocity. When drawn, the particle samples one quarter-by-quarter cell of its sprite, chosen by
 * its jitter values, at its interpolated position.
 */
public class ItemBreakParticle extends Particle2 {
    public ItemBreakParticle(World2 world, double x, double y, double z, BlockType2 blockType) {
        this(world, x, y, z, blockType, 0);
    }

    public ItemBreakParticle(World2 world, double x, double y, double z, double motionX, double motionY, double motionZ, BlockType2 blockType, int meta) {
        this(world, x, y, z, blockType, meta);
        // Shrinks whatever motion the base constructor left to about a tenth before the caller's
        // motion is added, so the given velocity dominates.
        this.motionX *= 0.10000000149011612D;
        this.motionY *= 0.10000000149011612D;
        this.motionZ *= 0.10000000149011612D;
        this.motionX += motionX;
        this.motionY += motionY;
        this.motionZ += motionZ;
    }

    public ItemBreakParticle(World2 world, double x, double y, double z, BlockType2 blockType, int meta) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.setSprite(GameClient.getInstance().getBlockRenderer().getModelShapes().getTexture(blockType));
        this.particleBlue = 1.0F;
        this.particleGreen = 1.0F;
        this.particleRed = 1.0F;
        this.renderLayer = Blocks.SOLID.renderType;
        this.particleScale /= 2.0F;
    }

    @Override
    public int getParticleTextureType() {
        return 1;
    }

    @Override
    public void renderParticle(BufferBuilder builder, Entity3 entity, float partialTicks, float rotX, float viewPitch, float viewYaw, float rotXY, float rotYZ) {
        // Fallback UVs from the texture grid: a cell is 1/16 wide, shifted by jitter/4, and
        // 0.015609375 is just under a quarter of that cell.
        float u1 = (this.particleTextureIndexX + this.particleTextureJitterX / 4.0F) / 16.0F;
        String[] flag = World2.probe();
        float u2 = u1 + 0.015609375F;
        float v1 = (this.particleTextureIndexY + this.particleTextureJitterY / 4.0F) / 16.0F;
        float v2 = v1 + 0.015609375F;
        float size = 0.1F * this.particleScale;
        if (flag == null && this.sprite != null) {
            // Maps the jitter cell to sprite pixels: jitter 1 spans 4 to 8 of 16, so each particle
            // shows a quarter of the texture on each axis.
            u1 = this.sprite.transformX(this.particleTextureJitterX / 4.0F * 16.0F);
            u2 = this.sprite.transformX((this.particleTextureJitterX + 1.0F) / 4.0F * 16.0F);
            v1 = this.sprite.transformY(this.particleTextureJitterY / 4.0F * 16.0F);
            v2 = this.sprite.transformY((this.particleTextureJitterY + 1.0F) / 4.0F * 16.0F);
        }

        // Position between the previous and current tick, shifted by the interpolated camera
        // offset.
        float randomX = (float) (this.prevPosX + (this.posX - this.prevPosX) * partialTicks - interpPosX);
        float randomY = (float) (this.prevPosY + (this.posY - this.prevPosY) * partialTicks - interpPosY);
        float randomZ = (float) (this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - interpPosZ);
        int lightLevel = this.getBrightnessForRender(partialTicks);
        // The packed brightness holds one lightmap coordinate in the high 16 bits and the other in
        // the low 16.
        int lightLevelH = lightLevel >> 16 & '\uffff';
        int lightLevelL = lightLevel & '\uffff';
        // Four corners around the centre, offset along the view rotation vectors by size, which is
        // 0.1 times the halved scale.
        builder.pos(randomX - rotX * size - rotXY * size, randomY - viewPitch * size, randomZ - viewYaw * size - rotYZ * size).tex(u1, v2).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(lightLevelH, lightLevelL).endVertex();
        builder.pos(randomX - rotX * size + rotXY * size, randomY + viewPitch * size, randomZ - viewYaw * size + rotYZ * size).tex(u1, v1).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(lightLevelH, lightLevelL).endVertex();
        builder.pos(randomX + rotX * size + rotXY * size, randomY + viewPitch * size, randomZ + viewYaw * size + rotYZ * size).tex(u2, v1).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(lightLevelH, lightLevelL).endVertex();
        builder.pos(randomX + rotX * size - rotXY * size, randomY - viewPitch * size, randomZ + viewYaw * size - rotYZ * size).tex(u2, v2).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(lightLevelH, lightLevelL).endVertex();
    }
}
