/**
 * Puts the owner into a summoning state for 400 ticks while it looks at a nearby villager.
 * Activation needs summoning allowed in the world, a 1-in-8000 roll and a found target.
 */
public class TimedSummonGoal extends Switchable {
    private final Animal owner;
    private Creature summonedEntity;
    private int cooldown;

    public TimedSummonGoal(Animal owner) {
        this.owner = owner;
        this.setLevel(3);
    }

    @Override
    public boolean checkActive() {
        if (!owner.world.canSummon()) {
            return false;
        }

        if (owner.getRandom().nextInt(8000) != 0) {
            return false;
        }

        // Searches a box grown by 6 horizontally and 2 vertically around the owner's bounds.
        summonedEntity = (Creature) owner.world.findEntities(VillagerEntity.class, owner.getBoundingBox().expand(6.0, 2.0, 6.0), owner);

        if (summonedEntity == null) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isActive() {
        return cooldown > 0;
    }

    @Override
    public void onActivate() {
        cooldown = 400;
        owner.setSummoning(true);
    }

    @Override
    public void onDeactivate() {
        owner.setSummoning(false);
        summonedEntity = null;
    }

    @Override
    public void onTick() {
        owner.getLookControl().lookAt(summonedEntity, 30.0F, 30.0F);

        // Since onActivate sets 400, isActive turns false after 400 ticks and the goal ends.
        --cooldown;
    }
}
