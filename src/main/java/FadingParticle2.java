/**
 * A greyish particle of random shade whose alpha fades in during the first thirty-second of its
 * life at render time. Each update moves it, darkens red and green toward blue, damps motion by
 * 0.7 and pulls it down, until its age passes a short random lifetime scaled by scale.
 */
public class FadingParticle2 extends Particle2 {

    public float baseAlpha;

    public FadingParticle2(World2 world, double x, double y, double z, double dx, double dy, double dz, float scale) {

        // Base motion is then cut to a tenth and the requested direction added at 0.4 strength.
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);

        motionX *= 0.1F;
        motionY *= 0.1F;
        motionZ *= 0.1F;
        motionX += dx * 0.4D;
        motionY += dy * 0.4D;
        motionZ += dz * 0.4D;

        float r = (float) (Math.random() * 0.3F + 0.6F);
        particleRed = r;
        particleGreen = r;
        particleBlue = r;

        particleAlpha *= 0.75F;
        particleAlpha *= scale;
        baseAlpha = particleAlpha;
        // The divisor lies in [0.6, 1.4), so the truncated lifetime falls between 4 and 10 ticks.
        particleMaxAge = (int) (6.0D / (Math.random() * 0.8 + 0.6));
        // The compound assignment truncates back to int, so 10 at scale 0.5 becomes 5.
        particleMaxAge *= scale;

        canCollide = false;

        setParticleTextureIndex(65);

        // Running one update here means the particle has already moved and aged a tick when first
        // shown.
        onUpdate();

    }

    public FadingParticle2(World2 world, double x, double y, double z, double dx, double dy, double dz) {

        this(world, x, y, z, dx, dy, dz, 1F);

    }

    @Override
    public void renderParticle(BufferBuilder buffer, Entity3 entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {

        // Full alpha is reached at 1/32 of max age; with max age 8 that is age 0.25.
        float fadeIn = MathHelper.clamp((particleAge + partialTicks) / particleMaxAge * 32.0f, 0.0f, 1.0f);

        particleAlpha = baseAlpha * fadeIn;

        super.renderParticle(buffer, entity, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);

    }

    @Override
    public void onUpdate() {

        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;

        // Post-increment compares the old age, then advances it.
        if (particleAge++ >= particleMaxAge) {
            setDead();
        }

        moveEntity(motionX, motionY, motionZ);
        particleGreen *= 0.96;
        particleRed *= 0.9;
        motionX *= 0.7F;
        motionY *= 0.7F;
        motionZ *= 0.7F;
        motionY -= 0.02F;

        if (onGround) {
            motionX *= 0.7F;
            motionZ *= 0.7F;
        }

    }

}
