/**
 * The base of the target goals: a goal that picks the mob's attack target, keeps it while it stays
 * alive, in follow range and (if asked) in sight, and clears it when it ends. The goal files call
 * its mob world, actor and taskOwner; the hook run as the goal starts is {@link #stop()}.
 */
public abstract class ActorGoal extends Switchable {

    /**
     * All four fields hold the same mob object.
     */
    protected final Mob3 world;
    protected final Mob3 actor;
    protected final Mob3 taskOwner;
    protected final Mob3 entity;
    protected boolean shouldCheckSight;
    private final boolean nearbyOnly;

    public ActorGoal(Mob3 mob, boolean checkSight) {
        this(mob, checkSight, false);
    }

    public ActorGoal(Mob3 mob, boolean checkSight, boolean nearbyOnly) {
        this.world = mob;
        this.actor = mob;
        this.taskOwner = mob;
        this.entity = mob;
        this.shouldCheckSight = checkSight;
        this.nearbyOnly = nearbyOnly;
    }

    public static Mob3 getHost(ActorGoal goal) {
        return goal.taskOwner;
    }

    public void setFlags(int flags) {
        this.setLevel(flags);
    }

    /** The mob's follow range. */
    public double getSearchRange() {
        // Read on every call, so a change to the follow range applies at once.
        return this.taskOwner.getAttribute(MobAttributes.followRange).getValue();
    }

    public double getRange() {
        return this.getSearchRange();
    }

    @Override
    public boolean checkActive() {
        return this.searchForTarget();
    }

    /** Whether a target is found to start with. */
    public boolean searchForTarget() {
        return this.shouldExecute();
    }

    public boolean shouldExecute() {
        // The base never starts; subclasses override this.
        return false;
    }

    @Override
    public void onActivate() {
        this.startExecuting();
    }

    /** The start under the name the hurt-by goals use: runs {@link #stop()}. */
    public void startExecuting() {
        this.stop();
    }

    protected boolean isValidTarget(Entity2 target, boolean includeInvincibles) {
        return this.isSuitableTarget(target, includeInvincibles);
    }

    /** Runs as the goal starts. */
    public void stop() {
    }

    /** Keeps going while the mob's target lives, stays in follow range and (if checked) in sight. */
    @Override
    public boolean isActive() {
        Entity2 target = this.taskOwner.getAttackTarget();
        if (target == null || !target.isAlive()) {
            return false;
        }
        double range = this.getSearchRange();
        // Compares squared distances, with no square root: a range of 16 allows up to 256.
        if (this.taskOwner.getDistanceSqToEntity(target) > range * range) {
            return false;
        }
        // Without the sight flag, a target out of sight is kept.
        return !this.shouldCheckSight || this.taskOwner.canEntityBeSeen(target);
    }

    @Override
    public void onDeactivate() {
        // Clears the attack target however the goal ended.
        this.taskOwner.setAttackTarget(null);
    }

    /**
     * Whether the host may target the entity: another living entity, not a spectating player, within
     * the host's home area and, if asked, in its sight.
     */
    public static boolean isSuitableTarget(Mob3 host, Entity2 target, boolean includeInvincibles, boolean checkSight) {
        if (target == null || target == host || !target.isAlive()) {
            return false;
        }
        // With includeInvincibles set, a spectating player still counts as a target.
        if (target instanceof Player2 && !includeInvincibles && ((Player2) target).isSpectator()) {
            return false;
        }
        // The target's block position must be valid for the host.
        if (!host.isValidPosition(new BlockPos2(target))) {
            return false;
        }
        return !checkSight || host.canEntityBeSeen(target);
    }

    protected boolean isSuitableTarget(Entity2 target, boolean includeInvincibles) {
        return isSuitableTarget(this.taskOwner, target, includeInvincibles, this.shouldCheckSight);
    }
}
