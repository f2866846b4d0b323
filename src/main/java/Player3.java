/**
 * A creeper: a hostile mob that walks up to its target and, once within three blocks and in sight,
 * lights its fuse (state 1; out of reach the fuse burns back down, state -1); after 30 ticks lit it
 * explodes, breaking the blocks within three blocks and hurting what is near.
 */
public class Player3 extends MobBase {

    private static final int FUSE_TIME = 30;
    /**
     * This starts at -1, so a new creeper's fuse stays at zero.
     */
    private int state = -1;
    private int timeSinceIgnited;

    public Player3(World2 world) {
        super(world);
        this.tasks.addTask(1, new TargetFollowGoal(this));
        this.tasks.addTask(2, new MoveToTargetGoal(this, 1.0, 32.0F));
        this.tasks.addTask(3, new WanderGoal(this, 0.8));
        this.tasks.addTask(4, new CircleParticleEmitter(this));
        this.targetTasks.addTask(1, new NearestEntityGoal(this, Player2.class, true));
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttribute(MobAttributes.movementSpeed).setBaseValue(0.25);
    }

    /** 1 while the fuse burns, -1 otherwise. */
    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Mob getSensing() {
        return this.getSenses();
    }

    @Override
    public void onUpdate() {
        if (this.isAlive()) {
            // The state adds +1 or -1 each tick, and the count is floored at zero. A fuse lit from
            // 0 explodes on the 30th tick, and an unlit fuse counts back down to 0.
            this.timeSinceIgnited = Math.max(0, this.timeSinceIgnited + this.state);
            if (this.timeSinceIgnited >= FUSE_TIME) {
                this.explode(3);
                // The method returns before super.onUpdate, so the dead creeper does not move on
                // that tick.
                return;
            }
        }
        super.onUpdate();
    }

    /** Dies in an explosion of the radius at its place. */
    private void explode(int radius) {
        this.setDead();
        this.world.createExplosion(this, this.posX, this.posY, this.posZ, radius, true);
    }
}
