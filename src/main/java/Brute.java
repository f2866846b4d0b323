/**
 * A rabbit: a small animal that gets about in hops (its move helper stops it between hops, its jump
 * helper makes each hop), runs from players and panics when hurt; the killer kind attacks instead.
 */
public class Brute extends Animal {

    /** The rabbit's state: calm, or alert (mid-hop). */
    public enum Mode {
        CALM,
        ALERT
    }

    private Mode mode = Mode.CALM;
    private final boolean killer;
    private int hopDelay;

    public Brute(World2 world) {
        this(world, false);
    }

    public Brute(World2 world, boolean killer) {
        super(world);
        this.killer = killer;
        this.setSize(0.6F, 0.7F);
        this.jumpHelper = new BruteFlagTracker(this);
        this.moveHelper = new BruteAiGoal(this);
        this.tasks.addTask(1, new BruteProbeTask(this, 1.33));
        if (killer) {
            this.tasks.addTask(2, new BruteAvoidGoal(this));
            this.targetTasks.addTask(1, new NearestEntityGoal(this, Player2.class, true));
        } else {
            this.tasks.addTask(2, new BruteTargetGoal(this, Player2.class, 16.0F, 1.33, 1.33));
        }
        this.tasks.addTask(3, new WanderGoal(this, 0.6));
        this.tasks.addTask(4, new CircleParticleEmitter(this));
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttribute(MobAttributes.maxHealth).setBaseValue(4.0);
        this.getAttribute(MobAttributes.movementSpeed).setBaseValue(0.3);
    }

    public Mode getMode() {
        return this.mode;
    }

    /** Alert makes it hop, on at one and a half times its speed (the stops between hops set it to none). */
    public void setMode(Mode mode) {
        this.mode = mode;
        if (mode == Mode.ALERT) {
            this.setJumping(true);
            // Calm changes nothing else, so the speed and jump flag stay until the landing and the
            // hop stops reset them.
            this.setMoveSpeed(1.5);
        }
    }

    public boolean isKiller() {
        return this.killer;
    }

    /** Whether a hop is under way. */
    public boolean canMove() {
        // Mid-hop while the jump helper is dirty, or while alert and off the ground.
        return ((BruteFlagTracker) this.jumpHelper).isDirty() || this.mode == Mode.ALERT && !this.onGround;
    }

    /** Walks on to the move helper's target at the speed (0 stops between hops). */
    public void setMoveSpeed(double speed) {
        this.getNavigator().setSpeed(speed);
        this.moveHelper.setMoveTo(this.moveHelper.getTargetX(), this.moveHelper.getTargetY(), this.moveHelper.getTargetZ(), speed);
    }

    /** Hops along its path, one hop every 10 ticks on the ground; lands calm. */
    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        if (this.onGround) {
            // Cleared on every ground tick, so the jump flag set by setMode lasts only until
            // landing.
            this.setJumping(false);
            // Alert ends on the ground only once it is no longer rising.
            if (this.mode == Mode.ALERT && this.motionY <= 0.0) {
                this.mode = Mode.CALM;
            }
            // The delay counts down only on ground ticks: after a hop come 10 such ticks, then the
            // next hop on the tick after it reaches 0.
            if (this.hopDelay > 0) {
                --this.hopDelay;
            } else if (!this.getNavigator().hasNoPath()) {
                this.hopDelay = 10;
                this.jumpHelper.jump();
            }
        }
    }
}
