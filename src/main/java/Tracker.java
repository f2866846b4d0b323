/**
 * Links an owner segment, index, count and target to its fixed group.
 */
public class Tracker {
    public Segment owner;

    public int index;

    public int count;

    public TargetNode target;

    public final TrackerGroup outer;

    public Tracker(TrackerGroup group) {
        this.outer = group;
    }
}
