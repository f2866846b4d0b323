/**
 * A NearestEntityGoal whose target search is gated by the owner's brightness.
 */
public class RandomChanceGoal extends NearestEntityGoal
{
    public RandomChanceGoal(final Mob4 mob, final Class targetClass) {
        super(mob, targetClass, true);
    }

    @Override
    public boolean searchForTarget() {
        final String[] tags = World2.getTags();
        final float brightness = taskOwner.getBrightness(1.0f);
        if (tags != null) {
            return brightness != 0.5f;
        }
        // Below 0.5 the parent search decides; at 0.5 or brighter the search fails.
        return !(brightness >= 0.5f) && super.searchForTarget();
    }

}
