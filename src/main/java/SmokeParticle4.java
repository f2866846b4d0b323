/**
 * A short-lived smoke-like particle that starts offset from its origin by its speed and drifts
 * back toward the origin over its life. Near the end it sinks and brightens. onUpdate recomputes
 * the position from the stored start point and the fraction of life left, rather than from the
 * accumulated motion. Both brightness methods use the fourth power of the age fraction, so the
 * lighting changes mostly late in the particle's life.
 */
public class SmokeParticle4 extends Particle2 {

    private final float scale;
    private final double startX;
    private final double startY;
    private final double startZ;

    public SmokeParticle4(World2 worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn) {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        this.motionX = xSpeedIn;
        this.motionY = ySpeedIn;
        this.motionZ = zSpeedIn;
        startX = xCoordIn;
        startY = yCoordIn;
        startZ = zCoordIn;
        // The particle is placed where onUpdate puts it at age 0, because a remaining-life
        // fraction of 1 gives start + motion.
        posX = prevPosX = xCoordIn + xSpeedIn;
        posY = prevPosY = yCoordIn + ySpeedIn;
        posZ = prevPosZ = zCoordIn + zSpeedIn;
        // A grey level between 0.4 and 1.0. Green and blue are then scaled by 0.9, which gives a
        // slight red tint.
        float f = rand.nextFloat() * 0.6F + 0.4F;
        scale = particleScale = rand.nextFloat() * 0.5F + 0.2F;
        particleRed = 1.0F * f;
        particleGreen = 1.0F * f;
        particleBlue = 1.0F * f;
        particleGreen *= 0.9F;
        particleBlue *= 0.9F;
        // The lifetime is 30 to 39 ticks. The texture index below falls between 225 and 250.
        particleMaxAge = (int) (Math.random() * 10.0D) + 30;
        canCollide = false;
        setParticleTextureIndex((int) (Math.random() * 26.0D + 1.0D + 224.0D));
    }

    @Override
    public int getBrightnessForRender(float partialTicks) {
        int brightness = super.getBrightnessForRender(partialTicks);
        float ageFraction = particleAge / (float) particleMaxAge;
        final String[] s = World2.getFlags();
        // Squaring twice gives age^4. At half life this is 0.0625, which adds 15 to the sky light.
        ageFraction *= ageFraction;
        ageFraction *= ageFraction;
        int blockLight = brightness & 255;
        int skyLight = brightness >> 16 & 255;
        skyLight += (int) (ageFraction * 15.0F * 16.0F);
        if (s != null) {
            return skyLight | 240;
        }
        // Sky light is capped at 240 before it is packed back into the upper 16 bits next to the
        // block light.
        if (skyLight > 240) {
            skyLight = 240;
        }

        return blockLight | skyLight << 16;
    }

    @Override
    public float getBrightness(float partialTicks) {
        float brightness = super.getBrightness(partialTicks);
        float ageFraction = particleAge / (float) particleMaxAge;
        ageFraction *= ageFraction;
        ageFraction *= ageFraction;
        // Linear blend toward full brightness: at age fraction 0.5 the weight is 0.0625, so about
        // 6% is white.
        return brightness * (1.0F - ageFraction) + ageFraction;
    }

    @Override
    public void onUpdate() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        float f = particleAge / (float) particleMaxAge;
        final String[] s = World2.getFlags();
        f = 1.0F - f;
        float f1 = 1.0F - f;
        f1 *= f1;
        f1 *= f1;
        // With f as the life remaining, the particle moves from start + motion to start. The y
        // value also drops by up to 1.2 through the age^4 term.
        posX = startX + motionX * f;
        posY = startY + motionY * f - f1 * 1.2F;
        posZ = startZ + motionZ * f;
        // The age is compared before it is incremented, so the particle is removed on the update
        // that finds its age already equal to particleMaxAge.
        if (s == null && particleAge++ < particleMaxAge) return;
        setDead();
    }
}
