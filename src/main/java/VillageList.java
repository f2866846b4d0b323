import java.util.ArrayList;
import java.util.List;

/**
 * The world's villages (the siege file calls the list the world's spawn areas).
 */
public class VillageList {

    /**
     * getAll returns this list itself, so a caller that adds to or removes from it changes the
     * world's villages.
     */
    private final List<Village> villages = new ArrayList<>();

    public List<Village> getAll() {
        return this.villages;
    }

    public void add(Village village) {
        this.villages.add(village);
    }

    /**
     * The village with the nearest centre among those whose reach, widened by the margin, holds
     * the position; null when there is none.
     */
    public Village findNearest(BlockPos2 pos, int margin) {
        Village nearest = null;
        // Squared distances skip the square root, and reach is squared to match. With radius 32
        // and margin 8 the reach is 40, so squared distances up to 1600 qualify.
        double best = Double.MAX_VALUE;
        for (Village village : this.villages) {
            double distance = village.getCenter().distanceSq(pos);
            double reach = village.getRadius() + margin;
            // A strict < keeps the first of two equally near villages.
            if (distance <= reach * reach && distance < best) {
                best = distance;
                nearest = village;
            }
        }
        return nearest;
    }

    public void tick() {
        for (Village village : this.villages) {
            village.tick();
        }
    }
}
