/*
 * A targeting goal that runs its search randomly, on about one call in chance. It collects
 * entities of targetClass in a box around the mob that pass both the goal's predicate and
 * EntityPredicates.isFlagged. It sorts them by distance to the mob and keeps the nearest as
 * target. stop hands that target to releaseTarget before the base stop runs.
 */
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.Collections;
import java.util.List;

public class NearestEntityGoal
extends ActorGoal {
    public final Class targetClass;
    private final int chance;
    public final DistanceComparator comparator;
    public Predicate predicate;
    public Entity2 target;

    public NearestEntityGoal(Mob3 mob3, Class class_, boolean bl) {
        this(mob3, class_, bl, false);
    }

    public NearestEntityGoal(Mob3 mob3, Class class_, boolean bl, boolean bl2) {
        // Defaults to a chance of 10 and no extra predicate.
        this(mob3, class_, 10, bl, bl2, null);
    }

    public NearestEntityGoal(Mob3 mob3, Class class_, int n, boolean bl, boolean bl2, Predicate predicate) {
        super(mob3, bl, bl2);
        this.targetClass = class_;
        this.chance = n;
        this.comparator = new DistanceComparator(mob3);
        this.setFlags(1);
        // The caller's predicate, which may be null, is wrapped together with this goal.
        this.predicate = new TargetPredicate(this, predicate);
    }

    @Override
    public boolean searchForTarget() {
        double d;
        List list;
        boolean bl = World2.getNames() != null;
        // With chance 10, nextInt(10) is 0 on about one call in ten; a chance of 0 or less
        // searches on every call.
        if (!bl && this.chance > 0 && this.world.getRandom().nextInt(this.chance) != 0) {
            return false;
        }
        double d2 = d = this.getSearchRange();
        // The box grows by the search range on x and z but by only 4.0 on y.
        list = this.world.world.getEntitiesWithinAABB(this.targetClass, this.world.getBoundingBox().expand(d2, 4.0, d2), Predicates.and(this.predicate, EntityPredicates.isFlagged));
        Collections.sort(list, this.comparator);
        if (bl) {
            return list.isEmpty();
        }
        if (list.isEmpty()) {
            return false;
        }
        // After the ascending sort, index 0 is the nearest candidate.
        this.target = (Entity2)list.get(0);
        return true;
    }

    @Override
    public void stop() {
        this.world.releaseTarget(this.target);
        super.stop();
    }
}
