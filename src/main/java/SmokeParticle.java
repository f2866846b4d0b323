/**
 * A full-white particle that flies up, falls back under its own motion and keeps spawning SMOKE
 * particles. The constructor gives it an upward speed of 0.05 to 0.45, a random scale kept in
 * initialAlpha, and a lifetime of 16 to 80 ticks, from 16 divided by a value in 0.2 to 1.0. Each
 * onUpdate ages it, expires it once past that lifetime, spawns a SMOKE particle with a chance that
 * falls as age grows, subtracts 0.03 gravity, moves, and damps motion, more strongly on the
 * ground. render scales it to initialAlpha times one minus the squared age fraction, so at half
 * its life it draws at three quarters size.
 */
public class SmokeParticle extends Particle2 {

    private final float initialAlpha;

    public SmokeParticle(World2 world, double posX, double posY, double posZ) {
        super(world, posX, posY, posZ, 0.0, 0.0, 0.0);
        this.motionX *= 0.800000011920929;
        this.motionY *= 0.800000011920929;
        this.motionZ *= 0.800000011920929;
        this.motionY = this.random.nextFloat() * 0.4F + 0.05F;
        this.particleBlue = 1.0F;
        this.particleGreen = 1.0F;
        this.particleRed = 1.0F;
        this.particleScale *= this.random.nextFloat() * 2.0F + 0.2F;
        this.initialAlpha = this.particleScale;
        this.particleMaxAge = (int) (16.0 / (Math.random() * 0.8 + 0.2));
        this.canCollide = false;
        this.setTextureIndex(49);
    }

    @Override
    public int getPackedLight(float partialTick) {
        MathHelper.clamp(((float) this.particleAge + partialTick) / (float) this.particleMaxAge, 0.0F, 1.0F);
        return 240 | (super.getPackedLight(partialTick) >> 16 & 255) << 16;
    }

    @Override
    public float getBrightness(float partialTicks) {
        return 1.0F;
    }

    @Override
    public void render(BufferBuilder buffer, Entity3 entityIn, float partialTicks, float rotationX, float rotationY, float rotationZ, float rotationXY, float rotationXZ) {
        float f = ((float) this.particleAge + partialTicks) / (float) this.particleMaxAge;
        this.particleScale = this.initialAlpha * (1.0F - f * f);
        super.render(buffer, entityIn, partialTicks, rotationX, rotationY, rotationZ, rotationXY, rotationXZ);
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void onUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;

        if (this.particleAge++ >= this.particleMaxAge) {
            this.setExpired();
        }

        float f = (float) this.particleAge / (float) this.particleMaxAge;

        if (this.random.nextFloat() > f) {
            this.world.spawnParticle(ParticleType.SMOKE, this.posX, this.posY, this.posZ, this.motionX, this.motionY, this.motionZ, new int[0]);
        }

        this.motionY -= 0.03;
        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.9990000128746033;
        this.motionY *= 0.9990000128746033;
        this.motionZ *= 0.9990000128746033;

        if (this.onGround) {
            this.motionX *= 0.699999988079071;
            this.motionZ *= 0.699999988079071;
        }
    }
}
