/**
 * A short-lived particle that starts rising, is tinted from one phase value, and grows from zero
 * to full scale early in its life. It ignores collision and loses speed every tick through drag,
 * with extra friction on the ground.
 */
public class RainbowParticle extends Particle2 {

    /**
     * Scale after the size multiplier. doRender rewrites particleScale from it every frame, so the
     * constructor must set it first.
     */
    public float baseSize;

    public RainbowParticle(
            final World2 worldIn,
            final double posXIn, final double posYIn, final double posZIn,
            final double durationVariance,
            final double velocityXIn, final double velocityYIn
    ) {
        // A default size of 2.0 makes the base scale the parent's scale times 1.5.
        this(worldIn, posXIn, posYIn, posZIn, durationVariance, velocityXIn, velocityYIn, 2.0F);
    }

    public RainbowParticle(
            final World2 worldIn,
            final double posXIn, final double posYIn, final double posZIn,
            final double durationVariance,
            final double velocityXIn, final double velocityYIn,
            final float size
    ) {
        // The parent gets zero velocity, and whatever motion it sets is then cut to 1% before the
        // upward push.
        super(worldIn, posXIn, posYIn, posZIn, 0.0D, 0.0D, 0.0D);

        this.motionX *= 0.01F;
        this.motionY *= 0.01F;
        this.motionZ *= 0.01F;

        // Push the particle upward.
        this.motionY += 0.2D;

        // The three color channels use the same hue value with phases a third apart.
        this.particleRed = 0.35F + 0.65F * MathHelper.sin((float)durationVariance * (float)Math.PI * 2.0F);
        // The durationVariance argument serves as the hue phase: phase 0 gives red 0.35 and green
        // about 0.91.
        this.particleGreen = 0.35F + 0.65F * MathHelper.sin(((float)durationVariance + 0.33333334F) * (float)Math.PI * 2.0F);
        this.particleBlue = 0.35F + 0.65F * MathHelper.sin(((float)durationVariance + 0.6666667F) * (float)Math.PI * 2.0F);

        // Full scale, kept for the fade-in in doRender.
        this.particleScale *= 0.75F;
        this.particleScale *= size;
        this.baseSize = particleScale;

        // Lifespan in ticks.
        this.particleMaxAge = 6;

        this.canCollide = false;
        this.setTextureIndex(64);
    }

    @Override
    public void doRender(BufferBuilder worldRendererIn, Entity3 entityIn, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        // Age includes the partial tick. Multiplied by 32 it reaches 1 at 1/32 of max age, so with
        // max age 6 the particle is full size after about 0.19 ticks and has zero size at age 0.
        float ageFraction = ((float)this.particleAge + partialTicks) / (float)this.particleMaxAge;
        this.particleScale = this.baseSize * MathHelper.clamp(ageFraction * 32.0F, 0.0F, 1.0F);
        super.doRender(worldRendererIn, entityIn, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
    }

    @Override
    public void onUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;

        // The age is compared before it is incremented, so expiry is flagged once it reaches
        // particleMaxAge. The move below still runs on that tick.
        if (this.particleAge++ >= this.particleMaxAge) {
            this.setExpired();
        }

        this.move(this.motionX, this.motionY, this.motionZ);

        // An unchanged Y after the move means vertical motion was blocked, so horizontal speed
        // gets a 10% boost before the shared drag.
        if (this.posY == this.prevPosY) {
            this.motionX *= 1.1D;
            this.motionZ *= 1.1D;
        }

        // Drag of 0.66 per tick turns the added 0.2 upward push into 0.132 after one update.
        this.motionX *= 0.66F;
        this.motionY *= 0.66F;
        this.motionZ *= 0.66F;

        // On the ground, horizontal speed keeps 0.66 * 0.7 = 0.462 of its value per tick.
        if (this.onGround) {
            this.motionX *= 0.7F;
            this.motionZ *= 0.7F;
        }
    }

}
