import com.google.common.base.Predicate;

/**
 * Matches only Player or JitterBody entities lying beyond distance 3 of the owner.
 */
public class GuardianTargetPredicate implements Predicate {
    /**
     * The entity that each candidate's distance is measured from.
     */
    private final GuardianEntity owner;
    
    public GuardianTargetPredicate(final GuardianEntity owner) {
        this.owner = owner;
    }

    @Override
    public boolean apply(final Object object) {
        // Any argument that is not an Entity throws ClassCastException.
        return isCloseEnough((Entity3)object);
    }

    /**
     * Any other entity type is rejected whatever its distance, and one exactly 3 away is rejected
     * too, since the test is strict.
     */
    public boolean isCloseEnough(final Entity3 entity) {
        // The 9.0 is a squared distance, so the cutoff is distance 3.
        return ((entity instanceof Player2)) ? (owner.distanceSqTo(entity) > 9.0) : ((entity instanceof JitterBody) && (owner.distanceSqTo(entity) > 9.0));
    }
}
