/**
 * A squid: a water mob that drifts through the water, now and then pushing off in a new random
 * direction; out of water it sinks and runs out of air. Guardians hunt it.
 */
public class JitterBody extends BreathingMob {

    private double swimX;
    private double swimY;
    private double swimZ;

    public JitterBody(World2 world) {
        super(world);
        this.setSize(0.95F, 0.95F);
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttribute(MobAttributes.maxHealth).setBaseValue(10.0);
    }

    /** About once in 50 ticks in water it picks a new direction to drift in. */
    @Override
    public void onLivingUpdate() {
        if (this.isInWater() && this.rand.nextInt(50) == 0) {
            // Each horizontal part lies in [-0.2, 0.2) and the vertical part in [-0.1, 0.1), so
            // the drift may go up or down.
            this.swimX = (this.rand.nextFloat() * 2.0F - 1.0F) * 0.2F;
            this.swimY = -0.1F + this.rand.nextFloat() * 0.2F;
            this.swimZ = (this.rand.nextFloat() * 2.0F - 1.0F) * 0.2F;
        }
        super.onLivingUpdate();
    }

    @Override
    public void moveEntityWithHeading(float strafe, float forward) {
        if (this.isInWater()) {
            // In water the motion is replaced by the drift every tick, so pushes from elsewhere do
            // not last past one tick.
            this.motionX = this.swimX;
            this.motionY = this.swimY;
            this.motionZ = this.swimZ;
            this.moveEntity(this.motionX, this.motionY, this.motionZ);
        } else {
            this.motionX = 0.0;
            this.motionZ = 0.0;
            this.moveEntity(0.0, this.motionY, 0.0);
            // Gravity and drag apply after the move, so they take effect next tick: from rest,
            // motionY goes to -0.0784, then to (-0.0784 - 0.08) * 0.98 = -0.155232.
            this.motionY = (this.motionY - 0.08) * 0.98;
        }
    }
}
