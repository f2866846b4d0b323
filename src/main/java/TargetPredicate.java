/*
 * Filters candidate entities for a NearestEntityGoal: a target must pass the optional extra
 * predicate, be visible, lie within the goal's range of its host, and satisfy
 * ActorGoal.isSuitableTarget.
 */
import com.google.common.base.Predicate;

public class TargetPredicate implements Predicate {
    public final NearestEntityGoal owner;
    private final Predicate extra;

    public TargetPredicate(NearestEntityGoal owner) {
        this(owner, null);
    }

    /** With the goal's own further condition, which a target must meet first. */
    public TargetPredicate(NearestEntityGoal owner, Predicate extra) {
        this.owner = owner;
        this.extra = extra;
    }

    public boolean isValidTarget(Entity2 target) {
        if (this.extra != null && !this.extra.apply(target)) {
            return false;
        }
        double maxDistance = this.owner.getRange();
        if (target.isSneaking()) {
            // A sneaking target must be closer: a range of 16 shrinks to 12.8.
            maxDistance *= 0.8f;
        }

        if (target.isInvisible()) {
            return false;
        }
        if (target.distanceTo(ActorGoal.getHost(this.owner)) > maxDistance) {
            return false;
        }
        return ActorGoal.isSuitableTarget(ActorGoal.getHost(this.owner), target, false, true);
    }

    @Override
    public boolean apply(Object obj) {
        // The cast is unchecked, so an argument that is not an Entity2 throws ClassCastException.
        return this.isValidTarget((Entity2) obj);
    }
}
