/**
 * Short-lived splash particle drawn as a camera-facing quad that swells and shrinks while fading
 * out. The constructor caps its life at 4 ticks, and rendering derives size and alpha from the age
 * interpolated by partialTicks.
 */
public class SplashParticle extends Particle2 {
    public SplashParticle(World2 world, double x, double y, double z) {
        super(world, x, y, z);
        // Four ticks matches the sine below: t = age + partialTicks - 1 runs from 0 to 4, so the
        // argument runs from 0 to π.
        particleMaxAge = 4;
    }

    @Override
    public void renderParticle(BufferBuilder buffer, Entity3 entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        // These UV bounds select a region a quarter of the texture wide and a quarter tall.
        float minU = 0.25F;
        float maxU = 0.5F;
        float minV = 0.125F;
        float maxV = 0.375F;
        // At t = 2 the sine is 1, giving the peak size of 7.1, and it falls back to 0 at t = 4.
        float size = 7.1F * MathHelper.sin((particleAge + partialTicks - 1.0F) * 0.25F * (float) Math.PI);
        // Alpha drops by 0.125 per tick, from 0.6 at t = 0 to 0.1 at t = 4.
        particleAlpha = 0.6F - (particleAge + partialTicks - 1.0F) * 0.25F * 0.5F;
        // The position is interpolated between ticks, then made relative to interpPos.
        float x = (float)(prevPosX + (posX - prevPosX) * partialTicks - interpPosX);
        float y = (float)(prevPosY + (posY - prevPosY) * partialTicks - interpPosY);
        float z = (float)(prevPosZ + (posZ - prevPosZ) * partialTicks - interpPosZ);
        int brightness = getBrightnessForRender(partialTicks);
        // The packed light value holds sky light in the high 16 bits and block light in the low 16
        // bits.
        int skyLight = brightness >> 16 & 65535;
        int blockLight = brightness & 65535;
        buffer.pos(x - rotationX * size - rotationXY * size, y - rotationZ * size, z - rotationYZ * size - rotationXZ * size).tex(maxU, maxV).color(particleRed, particleGreen, particleBlue, particleAlpha ).lightmap(skyLight, blockLight).endVertex();
        buffer.pos(x - rotationX * size + rotationXY * size, y + rotationZ * size, z - rotationYZ * size + rotationXZ * size).tex(maxU, minV).color(particleRed, particleGreen, particleBlue, particleAlpha ).lightmap(skyLight, blockLight).endVertex();
        buffer.pos(x + rotationX * size + rotationXY * size, y + rotationZ * size, z + rotationYZ * size + rotationXZ * size).tex(minU, minV).color(particleRed, particleGreen, particleBlue, particleAlpha ).lightmap(skyLight, blockLight).endVertex();
        buffer.pos(x + rotationX * size - rotationXY * size, y - rotationZ * size, z + rotationYZ * size - rotationXZ * size).tex(minU, maxV).color(particleRed, particleGreen, particleBlue, particleAlpha).lightmap(skyLight, blockLight).endVertex();
    }
}
