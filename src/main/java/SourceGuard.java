/*
 * Target-search goal for a Tameable source, passing a fixed 10 to NearestEntityGoal along with the
 * sight flag and target selector.
 */
import com.google.common.base.Predicate;

public class SourceGuard extends NearestEntityGoal
{
    private final Tameable source;

    public SourceGuard(Tameable source, Class targetClass, boolean checkSight, Predicate targetSelector)
    {
        super(source, targetClass, 10, checkSight, false, targetSelector);
        this.source = source;
    }

    @Override
    public boolean searchForTarget()
    {
        // With null flags, a tamed source returns false and an untamed one runs the parent search.
        String[] flags = World2.getFlags();
        boolean tamed = source.isTamed();
        // a non-null flag array returns the source's state directly
        return flags != null ? tamed : (tamed ? false : super.searchForTarget());
    }
}
