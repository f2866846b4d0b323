/*
 * Orders entities by their distance to a fixed center entity, nearest first, so a sorted list
 * begins with the closest one; compare casts both arguments to Entity3 and delegates to
 * compareDistance.
 */
import java.util.Comparator;

public class DistanceComparator
implements Comparator {
    private final Entity3 center;

    public DistanceComparator(Entity3 entity3) {
        this.center = entity3;
    }

    public int compareDistance(Entity3 entity3, Entity3 entity32) {
        int n;
        double d = this.center.distanceTo(entity3);
        boolean bl = World2.getNames() != null;
        double d2 = this.center.distanceTo(entity32);
        // Gives -1, 0 or 1 by comparing the two distances, e.g. 3.0 against 5.0 gives -1.
        n = d < d2 ? -1 : (d == d2 ? 0 : 1);
        if (bl) {
            return n;
        }
        if (n < 0) {
            return -1;
        }
        // Only ties or a farther first entity reach here, giving 0 or 1.
        n = d > d2 ? 1 : (d == d2 ? 0 : -1);
        n = n > 0 ? 1 : 0;
        return n;
    }

    @Override
    public int compare(Object object, Object object2) {
        return this.compareDistance((Entity3)object, (Entity3)object2);
    }
}
