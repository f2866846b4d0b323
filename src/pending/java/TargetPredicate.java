import com.google.common.base.Predicate;

/**
 * Matches only Player or JitterBody entities lying beyond distance 3 of the owner.
 */
public class TargetPredicate implements Predicate {
    private final ChaseGoal owner;
    
    public TargetPredicate(final ChaseGoal owner) {
        this.owner = owner;
    }

    @Override
    public boolean apply(final Object object) {
        // Any argument that is not an Entity throws ClassCastException.
        return isCloseEnough((Entity)object);
    }

    public boolean isCloseEnough(final Entity entity) {
        // The 9.0 is a squared distance, so the cutoff is distance 3.
        return ((entity instanceof Player)) ? (owner.distanceSqTo(entity) > 9.0) : ((entity instanceof JitterBody) && (owner.distanceSqTo(entity) > 9.0));
    }
}
