import com.google.common.base.Predicate;

public class TargetPredicate implements Predicate {
    public final TargetGoal owner;

    public TargetPredicate(TargetGoal owner) {
        this.owner = owner;
    }

    public boolean isValidTarget(Entity2 target) {
        double maxDistance = this.owner.getRange();
        if (target.isSneaking()) {
            // Sneaking cuts the range to 80%, so 16 becomes 12.8.
            maxDistance *= 0.8f;
        }

        // Invisible targets are always rejected, whatever their distance.
        if (target.isInvisible()) {
            return false;
        }
        if (target.distanceTo(TargetGoal.getHost(this.owner)) > maxDistance) {
            return false;
        }
        return TargetGoalBase.isSuitableTarget(TargetGoal.getHost(this.owner), target, false, true);
    }

    @Override
    public boolean apply(Object obj) {
        return this.isValidTarget((Entity2) obj);
    }
}
