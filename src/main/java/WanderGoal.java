/**
 * Picks random nearby targets for a mob and sends its navigator there. checkActive chooses and
 * stores the target, and onActivate uses it, so activation relies on a prior true check. The goal
 * stays active while the navigator has a path.
 */
public class WanderGoal extends Switchable {

    private final Mob3 owner;
    private double targetX;
    private double targetY;
    private double targetZ;

    private final double speed;

    //prevent checks at every tick
    private int chance;

    private boolean needsReset;

    public WanderGoal(Mob3 owner, double speed) {
        this(owner, speed, 120);
    }

    public WanderGoal(Mob3 owner, double speed, int chance) {
        this.owner = owner;
        this.speed = speed;
        this.chance = chance;
        this.setLevel(1);
    }

    @Override
    public boolean checkActive() {
        if (!this.needsReset) {
            if (this.owner.getIdleTime() >= 100) {
                return false;
            }

            // With the default chance of 120, this passes on about 1 call in 120; chance must be
            // positive or nextInt throws.
            if (this.owner.getRandom().nextInt(this.chance) != 0) {
                return false;
            }
        }

        Vec3 offset = OffsetSearch.findOffset(owner, 10, 7);
        // needsReset stays set here, so the next check retries the search without the idle and
        // chance gates.
        if (offset == null) return false;

        this.targetX = offset.x;
        this.targetY = offset.y;
        this.targetZ = offset.z;

        // Clearing the flag only after a target is found brings the idle and chance gates back for
        // later checks.
        this.needsReset = false;
        return true;
    }

    @Override
    public boolean isActive() {
        return !this.owner.getNavigator().hasNoPath();
    }

    @Override
    public void onActivate() {
        this.owner.getNavigator().moveTo(this.targetX, this.targetY, this.targetZ, this.speed);
    }

    /**
     * Makes the next activation check pick a new target, skipping the idle and chance checks.
     */
    public void resetTask() {
        this.needsReset = true;
    }

    public void reset() {
        this.resetTask();
    }

    public void setChance(int chance) {
        this.chance = chance;
    }

}
