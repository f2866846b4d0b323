/**
 * A short-lived particle that drifts upward, grows in within its first half tick and is removed
 * after sixteen ticks of ageing. The constructor sets its size and lifetime, tick moves and damps
 * it, and render rescales it from baseScale each frame.
 */
public class MovingEntity extends Particle2 {
    /**
     * Full size reached after the ramp in render; particleScale is rewritten from it on every
     * render call.
     */
    public float baseScale;

    public MovingEntity(World2 world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(world, x, y, z, xSpeed, ySpeed, zSpeed, 2.0F);
    }

    /**
     * The speed arguments are not passed on; the starting motion is whatever the superclass sets,
     * shrunk to 1% and given an upward 0.1.
     */
    public MovingEntity(World2 world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, float scale) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.motionX *= 0.009999999776482582D;
        this.motionY *= 0.009999999776482582D;
        this.motionZ *= 0.009999999776482582D;
        this.motionY += 0.1D;
        this.particleScale *= 0.75F;
        this.particleScale *= scale;
        // With the default scale of 2.0 this is 0.75 × 2.0 = 1.5 times the inherited scale.
        this.baseScale = this.particleScale;
        this.particleMaxAge = 16;
        this.canCollide = false;
        this.setParticleTexture(80);
    }

    @Override
    public void render(BufferBuilder bb, Entity3 entityIn, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        // The factor reaches 1 once age plus partialTicks is 0.5 (0.5 / 16 × 32), so the particle
        // grows from zero to full size within its first half tick.
        float clamped = MathHelper.clamp(((float)this.particleAge + partialTicks) / (float)this.particleMaxAge * 32.0F, 0.0F, 1.0F);
        this.particleScale = this.baseScale * clamped;
        super.render(bb, entityIn, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
    }

    @Override
    public void tick() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        // The post-increment compares the old age, so removal happens on the call where age was
        // already 16, the seventeenth tick; the move below still runs that tick.
        if (this.particleAge++ >= this.particleMaxAge) {
            this.remove();
        }

        this.move(this.motionX, this.motionY, this.motionZ);
        // An unchanged y after moving means vertical motion was blocked, so horizontal speed is
        // raised by 10% to push the particle sideways.
        if (this.posY == this.prevPosY) {
            this.motionX *= 1.1D;
            this.motionZ *= 1.1D;
        }

        // Damping to 86% per tick: an initial upward 0.1 falls to about 0.074 after two ticks.
        this.motionX *= 0.8600000143051147D;
        this.motionY *= 0.8600000143051147D;
        this.motionZ *= 0.8600000143051147D;
        if (this.onGround) {
            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
        }

    }
}
