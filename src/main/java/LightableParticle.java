/**
 * Draws a tinted particle from a block state's sprite. The constructor picks the sprite and a grey
 * base colour, and then withPosition or applyLightColor multiplies in the block's colour and
 * records the position used for lighting. renderParticle builds one camera-facing quad from the
 * interpolated position, the texture coordinates and the packed light. getLightColor falls back to
 * the world's light at the recorded position when the base value is zero. The position stays null
 * until one of the two colour methods runs, and getLightColor reads it.
 */
public class LightableParticle extends Particle2 {
    private final DataContainer stateHolder;
    private BlockPos2 position;

    public LightableParticle(World2 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, DataContainer stateHolder) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.stateHolder = stateHolder;
        this.setSprite(GameClient.getInstance().getBlockRenderer().getModelShapes().getSprite(stateHolder));
        this.setParticleTextureIndex(stateHolder.getStorage().texture);
        // Each channel starts at a grey of 0.6, and the colour methods multiply into it, so a
        // white multiplier leaves 0.6.
        this.particleRed = 0.6F;
        this.particleGreen = 0.6F;
        this.particleBlue = 0.6F;
        // Halves whatever scale the base class set.
        this.particleScale /= 2.0F;

    }

    public LightableParticle withPosition(BlockPos2 position) {
        this.position = position;
        // Air is skipped, which leaves the grey unchanged.
        if (stateHolder.getStorage() != Blocks.AIR) {
            int color = stateHolder.getStorage().getColorMultiplier(world, position);
            // The multiplier is unpacked as 0xRRGGBB; for example 0xFF8000 gives factors 1.0,
            // about 0.502 and 0, so red stays 0.6, green becomes about 0.30 and blue becomes 0.
            this.particleRed *= ((color >> 16) & 255) / 255.0F;
            this.particleGreen *= ((color >> 8) & 255) / 255.0F;
            this.particleBlue *= (color & 255) / 255.0F;
        }
        return this;
    }

    public LightableParticle applyLightColor() {
        // The particle's own current coordinates become the position for later light lookups.
        this.position = new BlockPos2(posX, posY, posZ);
        if (stateHolder.getStorage() != Blocks.AIR) {
            // Unlike withPosition, the colour here comes from the state alone, with no world or
            // position involved.
            int color = stateHolder.getStorage().getColorMultiplierForState(stateHolder);
            this.particleRed *= ((color >> 16) & 255) / 255.0F;
            this.particleGreen *= ((color >> 8) & 255) / 255.0F;
            this.particleBlue *= (color & 255) / 255.0F;
        }
        return this;
    }

    @Override
    public int getLayer() {
        return 1;
    }

    @Override
    public void renderParticle(BufferBuilder buffer, Entity3 entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        float minU;
        float maxU;
        float minV;
        float maxV;

        // The grid UVs pick a quarter cell of a 16-by-16 atlas grid as (index + jitter / 4) / 16;
        // for example, index 3 with jitter 2 gives minU = 3.5 / 16 = 0.21875.
        minU = (this.particleTextureIndexX + (this.particleTextureJitterX / 4.0F)) / 16.0F;
        // The added width is just under 1/64 (0.015625), which is a quarter of one grid cell.
        maxU = minU + 0.015609375F;
        minV = (this.particleTextureIndexY + (this.particleTextureJitterY / 4.0F)) / 16.0F;
        maxV = minV + 0.015609375F;


        // This is the quad's half-size, and the vertices sit at plus or minus scale along the
        // rotation vectors.
        float scale = 0.1F * this.particleScale;

        // When a sprite is present, the same quarter-cell jitter is mapped into the sprite's own
        // region and replaces the grid UVs; for example, jitter 1 spans sprite pixels 4 to 8.
        if (this.sprite != null) {
            minU = this.sprite.transformX((this.particleTextureJitterX / 4.0F) * 16.0F);
            maxU = this.sprite.transformX(((this.particleTextureJitterX + 1.0F) / 4.0F) * 16.0F);
            minV = this.sprite.transformY((this.particleTextureJitterY / 4.0F) * 16.0F);
            maxV = this.sprite.transformY(((this.particleTextureJitterY + 1.0F) / 4.0F) * 16.0F);
        }


        // The position is interpolated linearly between the previous and current tick and then
        // made relative to interpPos.
        float interpX = (float) (this.prevPosX + (this.posX - this.prevPosX) * (double) partialTicks - interpPosX);
        float interpY = (float) (this.prevPosY + (this.posY - this.prevPosY) * (double) partialTicks - interpPosY);
        float interpZ = (float) (this.prevPosZ + (this.posZ - this.prevPosZ) * (double) partialTicks - interpPosZ);


        // The light value is split into its high 16 bits and its low 16 bits, and both are passed
        // to lightmap.
        int i = this.getLightColor(partialTicks);
        int j = i >> 16 & 65535;
        int k = i & 65535;

        // The four vertices use the UV corners (minU, maxV), (minU, minV), (maxU, minV) and (maxU,
        // maxV) in that order, with alpha fixed at 1.
        buffer.pos((double) (interpX - rotationX * scale - rotationXY * scale), (double) (interpY - rotationZ * scale), (double) (interpZ - rotationYZ * scale - rotationXZ * scale)).tex((double) minU, (double) maxV).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(j, k).endVertex();
        buffer.pos((double) (interpX - rotationX * scale + rotationXY * scale), (double) (interpY + rotationZ * scale), (double) (interpZ - rotationYZ * scale + rotationXZ * scale)).tex((double) minU, (double) minV).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(j, k).endVertex();
        buffer.pos((double) (interpX + rotationX * scale + rotationXY * scale), (double) (interpY + rotationZ * scale), (double) (interpZ + rotationYZ * scale + rotationXZ * scale)).tex((double) maxU, (double) minV).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(j, k).endVertex();
        buffer.pos((double) (interpX + rotationX * scale - rotationXY * scale), (double) (interpY - rotationZ * scale), (double) (interpZ + rotationYZ * scale - rotationXZ * scale)).tex((double) maxU, (double) maxV).color(this.particleRed, this.particleGreen, this.particleBlue, 1.0F).lightmap(j, k).endVertex();
    }

    @Override
    public int getLightColor(float partialTicks) {
        int i = super.getLightColor(partialTicks);
        // The world's light is read only if the position is loaded; otherwise it counts as 0.
        int brightness = world.isLoaded(position) ? world.getLightLevel(position, 0) : 0;
        // the world's light value is only used when the base value is zero
        return i == 0 ? brightness : i;
    }
}
