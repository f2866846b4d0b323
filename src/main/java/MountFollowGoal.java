/**
 * Goal that pairs the owner with a nearby creature of the same kind while the
 * nearest attribute entry reports a count below 35% of its capacity. While
 * active, the owner walks up to its partner and, once the countdown runs out,
 * an offspring is spawned at the owner's position.
 */
public class MountFollowGoal extends Switchable {

    private final Creature owner;
    private final World2 world;

    private Creature target;
    private int cooldown;
    public Village status;

    public MountFollowGoal(Creature animal) {
        this.owner = animal;
        this.world = animal.world;
        setLevel(3);
    }

    @Override
    public boolean checkActive() {
        if (owner.getAge() != 0) return false;
        // The 1-in-500 roll comes before the attribute and entity lookups, so those run on only
        // about one call in 500.
        if (owner.getRandom().nextInt(500) != 0) return false;

        status = world.getAttributeIndex().findNearest(new BlockPos2(owner), 0);
        if (status == null) return false;
        if (!isBelowThreshold()) return false;
        if (!owner.isAvailable(true)) return false;

        Entity3 found = world.findNearestEntity(Creature.class,
                owner.getBoundingBox().expand(8.0, 3.0, 8.0), this.owner);
        if (found == null) return false;

        this.target = (Creature) found;
        return this.target.getAge() == 0 && this.target.isAvailable(true);
    }

    @Override
    public void onActivate() {
        // isActive needs cooldown >= 0, so the goal lasts at most 301 ticks. onTick spawns only on
        // the tick cooldown reaches exactly 0, so if the pair is still apart then, nothing spawns.
        this.cooldown = 300;
        owner.setBusy(true);
    }

    @Override
    public void onDeactivate() {
        // isBelowThreshold dereferences status, so it must only run after checkActive has set it.
        this.status = null;
        this.target = null;
        owner.setBusy(false);
    }

    @Override
    public boolean isActive() {
        return this.cooldown >= 0
                && isBelowThreshold()
                && owner.getAge() == 0
                && owner.isAvailable(false);
    }

    @Override
    public void onTick() {
        cooldown--;
        owner.getLookControl().lookAt(this.target, 10.0F, 30.0F);
        // 2.25 is the squared distance (1.5 blocks) at which the pair is close enough
        if (owner.getDistanceSq(this.target) > 2.25) {
            owner.getNavigator().moveTo(this.target, 0.25);
        } else if (cooldown == 0 && this.target.isReady()) {
            relocateEntities();
        }

        if (owner.getRandom().nextInt(35) == 0) {
            world.sendEntityStatus(owner, (byte) 12);
        }
    }

    private boolean isBelowThreshold() {
        if (!this.status.isEnabled()) return false;
        // The product is computed in double and truncated. Capacity 20 gives 7.0, a limit of 7, so
        // count must be at most 6. Capacity 10 gives 3.5, a limit of 3.
        int limit = (int) ((float) this.status.getCapacity() * 0.35);
        return this.status.getCount() < limit;
    }

    private void relocateEntities() {
        Creature clone = owner.createOffspring(this.target);
        // A nonzero age fails the getAge() == 0 check in isActive, which ends the goal, and makes
        // checkActive reject both creatures.
        this.target.setAge(6000);
        owner.setAge(6000);
        this.target.setWilling(false);
        owner.setWilling(false);
        // The clone's nonzero age keeps it out of checkActive for this goal.
        clone.setAge(-24000);
        clone.setLocationAndAngles(owner.posX, owner.posY, owner.posZ, 0.0F, 0.0F);
        world.spawnEntity(clone);
        world.sendEntityStatus(clone, (byte) 12);
    }
}
