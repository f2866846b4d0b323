/**
 * Watching: now and then (the chance a check goes ahead) the mob looks at the nearest entity of
 * the class within the distance, and keeps looking for 40 to 79 ticks while it stays in range.
 */
public class NearestTargetTask2 extends Switchable {

    private final Mob mob;
    private final Class targetClass;
    private final float maxDistance;
    private final float chance;
    /** The entity watched, or null. */
    protected Entity3 target;
    private int lookTime;

    public NearestTargetTask2(Mob mob, Class targetClass, float maxDistance, float chance) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.maxDistance = maxDistance;
        this.chance = chance;
        this.setLevel(2);
    }

    @Override
    public boolean checkActive() {
        // nextFloat is in [0, 1), so a chance of 1 always goes ahead, 0 never does, and 0.02 goes
        // ahead about once in 50 checks.
        if (this.mob.getRandom().nextFloat() >= this.chance) {
            return false;
        }
        // Cleared first, so a search that finds nothing leaves no earlier target behind.
        this.target = null;
        // The box reaches maxDistance sideways but only 3 blocks up and down.
        BoundingBox box = this.mob.getBoundingBox().expand(this.maxDistance, 3.0, this.maxDistance);
        for (Object found : this.mob.world.getEntitiesWithinAABB(this.targetClass, box)) {
            Entity3 entity = (Entity3) found;
            // Skips the mob itself and keeps the nearest entity by squared distance; on a tie the
            // one found first stays.
            if (entity != this.mob && (this.target == null
                    || this.mob.getDistanceSqToEntity(entity) < this.mob.getDistanceSqToEntity(this.target))) {
                this.target = entity;
            }
        }
        return this.target != null;
    }

    @Override
    public boolean isActive() {
        // Needs a target, which checkActive has set. Squared distances are compared, so no square
        // root is taken.
        return this.target.isAlive() && this.lookTime > 0
                && this.mob.getDistanceSqToEntity(this.target) <= this.maxDistance * this.maxDistance;
    }

    @Override
    public void onActivate() {
        // nextInt(40) gives 0 to 39, so the mob looks for 40 to 79 ticks.
        this.lookTime = 40 + this.mob.getRandom().nextInt(40);
    }

    @Override
    public void onDeactivate() {
        this.target = null;
    }

    @Override
    public void onTick() {
        this.mob.getLookHelper().follow(this.target, 10.0F, this.mob.getMaxPitchSpeed());
        --this.lookTime;
    }
}
