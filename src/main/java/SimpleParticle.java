/**
 * A particle that drifts along a heading which turns as it goes (the base of {@link SimpleTrailParticle}):
 * {@code gravity} pulls it down by that many blocks a tick each tick, {@code drift} is its speed along the
 * heading in blocks a tick, {@code spin} the degrees the heading turns each tick, and {@code maxLife} its
 * lifetime in seconds (0 keeps the base's random lifetime).
 */
public class SimpleParticle extends Particle2 {
    protected float gravity;
    protected double drift;
    protected double maxLife;
    protected double spin;
    /** The heading in degrees. */
    protected float heading;

    public SimpleParticle(World2 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    /** A random heading, standing still. */
    protected void initMotion() {
        this.heading = this.random.nextFloat() * 360.0F;
        this.motionX = this.motionY = this.motionZ = 0.0D;
    }

    /** Turns the heading, drifts along it, falls by its gravity, then ages and moves as the base does. */
    @Override
    public void updateParticle() {
        if (this.maxLife > 0.0D) {
            // Seconds to ticks at 20 a tick, rounded up: 1.52 s gives 31 ticks. It is recomputed
            // every tick, so a later change to maxLife takes effect.
            this.particleMaxAge = (int) Math.ceil(this.maxLife * 20.0D);
        }
        this.heading += (float) this.spin;
        float angle = this.heading * (float) Math.PI / 180.0F;
        // Heading 0 moves toward +Z, and heading 90 toward -X.
        this.motionX = -MathHelper.sin(angle) * this.drift;
        this.motionZ = MathHelper.cos(angle) * this.drift;
        // Gravity is subtracted from the current vertical speed, which is not reset here, so the
        // fall builds up tick by tick.
        this.motionY -= this.gravity;
        // The base moves the particle only after the motion has been set.
        super.updateParticle();
    }
}
