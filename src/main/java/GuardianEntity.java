/**
 * A guardian: a hostile mob of the water. Its move helper {@link PursuitGoal} steers it through the
 * water towards where its wander goal or path leads; it targets players and squids more than three
 * blocks away ({@link GuardianTargetPredicate}) and attacks with its beam ({@link ChaseState}): it
 * locks on, and after its attack interval hurts the target. An elder one locks on faster, hits
 * harder and keeps its target at close range. Out of water it flops about.
 */
public class GuardianEntity extends MobBase {

    private final WanderGoal wander;
    private boolean elder;
    private boolean pursuing;
    /**
     * 0 means no locked target.
     */
    private int targetedEntity;
    /** Set when its beam locks on. */
    public boolean aggressive;

    public GuardianEntity(World2 world) {
        super(world);
        this.setSize(0.85F, 0.85F);
        this.moveHelper = new PursuitGoal(this);
        this.wander = new WanderGoal(this, 1.0, 80);
        this.wander.setLevel(3);
        this.tasks.addTask(1, new ChaseState(this));
        this.tasks.addTask(2, this.wander);
        this.tasks.addTask(3, new NearestTargetTask2(this, Player2.class, 8.0F, 0.02F));
        this.tasks.addTask(4, new CircleParticleEmitter(this));
        this.targetTasks.addTask(1, new NearestEntityGoal(this, Entity2.class, 10, true, false,
                new GuardianTargetPredicate(this)));
    }

    @Override
    protected PathNavigator createNavigator(World2 world) {
        return new SwimNavigator(this, world);
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(5.0);
        this.getAttribute(MobAttributes.movementSpeed).setBaseValue(0.5);
        this.getAttribute(MobAttributes.followRange).setBaseValue(16.0);
        this.getAttribute(MobAttributes.maxHealth).setBaseValue(30.0);
    }

    /** Whether it is an elder guardian. */
    public boolean isElder() {
        return this.elder;
    }

    public void setElder(boolean elder) {
        this.elder = elder;
    }

    /** Whether it can see the target: out of sight its beam lets go. */
    public boolean canSeeTarget(Entity3 target) {
        return this.canEntityBeSeen(target);
    }

    /** Ticks its beam must hold on before it hurts. */
    public int getAttackInterval() {
        // At 20 ticks a second, an elder hurts after 3 s of lock-on and others after 4 s.
        return this.elder ? 60 : 80;
    }

    /** The id of the entity its beam is locked on (0 for none). */
    public static void setTargetedEntity(GuardianEntity guardian, int entityId) {
        guardian.targetedEntity = entityId;
    }

    public int getTargetedEntity() {
        return this.targetedEntity;
    }

    /** Its wander goal, which the attack sends off again when it ends. */
    public static WanderGoal getWanderGoal(GuardianEntity guardian) {
        return guardian.wander;
    }

    /** Marks it as swimming somewhere (its move helper sets it each tick). */
    public static void setPursuing(GuardianEntity guardian, boolean pursuing) {
        guardian.pursuing = pursuing;
    }

    public boolean isPursuing() {
        return this.pursuing;
    }

    @Override
    public float getEyeHeight() {
        // The eyes are halfway up its 0.85 height, at 0.425.
        return this.height * 0.5F;
    }

    @Override
    public boolean isBreathing() {
        return true;
    }

    /** Water is where it likes to be. */
    @Override
    public float getPathWeight(BlockPos2 pos) {
        // In liquid the weight is 10 plus the brightness minus 0.5: a brightness of 1.0 gives
        // 10.5.
        return this.world.getBlockState(pos).getStorage().getMaterial().isLiquid()
                ? 10.0F + this.world.getBrightness(pos) - 0.5F : super.getPathWeight(pos);
    }

    /** Out of water on the ground it jumps about in a random direction. */
    @Override
    public void onLivingUpdate() {
        if (!this.isInWater() && this.onGround) {
            // Each hop goes 0.5 up and up to 0.4 either way on x and z, facing a random way.
            this.motionY += 0.5;
            this.motionX += (this.rand.nextFloat() * 2.0F - 1.0F) * 0.4F;
            this.motionZ += (this.rand.nextFloat() * 2.0F - 1.0F) * 0.4F;
            this.yaw = this.rand.nextFloat() * 360.0F;
            // Cleared so it does not hop again until its movement lands it once more.
            this.onGround = false;
        }
        super.onLivingUpdate();
    }

    /** In water it swims along its heading without sinking far; out of it, it falls. */
    @Override
    public void moveEntityWithHeading(float strafe, float forward) {
        if (!this.isInWater()) {
            // Out of water it moves like any other mob, falling included.
            super.moveEntityWithHeading(strafe, forward);
            return;
        }
        // 0.1 is how strongly the heading pushes its motion in water.
        this.moveFlying(strafe, forward, 0.1F);
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        // A drag of 0.9 per tick: motion of 1.0 falls to about 0.35 after 10 ticks.
        this.motionX *= 0.9;
        this.motionY *= 0.9;
        this.motionZ *= 0.9;
        if (!this.pursuing && this.getAttackTarget() == null) {
            // Idle and without a target it sinks slowly, 0.005 more downward speed each tick.
            this.motionY -= 0.005;
        }
    }
}
