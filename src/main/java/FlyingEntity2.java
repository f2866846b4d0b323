/**
 * A ghast: a big hostile mob that floats where its flight move helper pushes it (no gravity, no
 * fall), drifts to random spots within 16 blocks, and faces its target (the nearest player it sees)
 * or where it drifts.
 */
public class FlyingEntity2 extends Mob3 {

    public FlyingEntity2(World2 world) {
        super(world);
        this.setSize(4.0F, 4.0F);
        this.moveHelper = new FlightMoveHelper(this);
        this.tasks.addTask(1, new RandomFlyGoal(this));
        this.tasks.addTask(2, new FaceTargetGoal(this));
        this.targetTasks.addTask(1, new NearestEntityGoal(this, Player2.class, true));
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttribute(MobAttributes.maxHealth).setBaseValue(10.0);
        // Follow range 100 bounds how far its target search reaches.
        this.getAttribute(MobAttributes.followRange).setBaseValue(100.0);
    }

    /** Flies: the motion slows by the air's (or the ground's) friction, with no gravity. */
    @Override
    public void moveEntityWithHeading(float strafe, float forward) {
        // Each tick keeps 0.8 of the motion in water and 0.91 elsewhere, on all three axes.
        float friction = this.isInWater() ? 0.8F : 0.91F;
        this.moveFlying(strafe, forward, 0.02F);
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        this.motionX *= friction;
        // Y is damped like X and Z, and nothing is subtracted for gravity, so vertical motion
        // fades to a hover.
        this.motionY *= friction;
        this.motionZ *= friction;
    }

    @Override
    public void fall(float distance) {
    }

    @Override
    public float getEyeHeight() {
        return 2.6F;
    }
}
