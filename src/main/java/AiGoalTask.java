/**
 * Goal that stays active while the mob has a target or a path, and on most
 * ticks stops the mob's navigation.
 */
public class AiGoalTask extends Switchable {
    private final Mob mob;

    public AiGoalTask(Mob mob) {
        this.mob = mob;
        this.setLevel(4);
        ((ToggleController) this.mob.getController()).setCanSwim(true);
    }

    @Override
    public boolean shouldExecute() {
        return this.mob.hasTarget() || this.mob.hasPath();
    }

    @Override
    public void onTick() {
        // nextFloat lies in [0, 1), so navigation is stopped on about 80% of ticks and left
        // running on the rest.
        if (this.mob.getRandom().nextFloat() < 0.8F) {
            this.mob.getNavigation().stop();
        }
    }
}
