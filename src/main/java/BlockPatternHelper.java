/**
 * Keeps a fixed origin, an orientation and an outer corner two steps from the origin along that
 * orientation, plus a mutable level, flag and counter. It gives squared distances to the origin or
 * corner, narrowed to int, and tests which side of the origin a position lies on.
 */
public class BlockPatternHelper {
    private final BlockPos2 origin;
    private final BlockPos2 outerCorner;
    private final Direction3 orientation;
    private int level;
    private boolean flagged;
    private int count;

    public BlockPatternHelper(BlockPos2 origin, int dx, int dz, int level) {
        this(origin, pickOrientation(dx, dz), level);
    }

    /**
     * The sign of dx wins over dz, so dx=-3, dz=5 gives WEST, and dx=0, dz=0 falls through to
     * NORTH.
     */
    private static Direction3 pickOrientation(int dx, int dz) {
        return dx < 0 ? Direction3.WEST : (dx > 0 ? Direction3.EAST : (dz < 0 ? Direction3.SOUTH : Direction3.NORTH));
    }

    public BlockPatternHelper(BlockPos2 origin, Direction3 orientation, int level) {
        this.origin = origin;
        this.orientation = orientation;
        this.outerCorner = origin.offset(orientation, 2);
        this.level = level;
    }

    public int indexOf(int dx, int dy, int dz) {
        // Squared distance from the origin to the given coordinates, truncated by the int cast.
        return (int) this.origin.distanceSq(dx, dy, dz);
    }

    public int distanceToOrigin(BlockPos2 pos) {
        return (int) pos.distanceSqTo(this.getOrigin());
    }

    public int distanceFromOuter(BlockPos2 pos) {
        return (int) this.outerCorner.distanceSqTo(pos);
    }

    // true when pos lies on the orientation's side of the origin
    public boolean isCheckerSquare(BlockPos2 pos) {
        int dx = pos.getX() - this.origin.getX();
        int dz = pos.getZ() - this.origin.getZ();
        // This is the dot product of the horizontal offset from the origin with the orientation's
        // X and Z offsets, so the origin itself and any position square to the orientation count
        // as true.
        return dx * this.orientation.getOffsetX() + dz * this.orientation.getOffsetZ() >= 0;
    }

    public void resetCount() {
        this.count = 0;
    }

    public void incrementCount() {
        ++this.count;
    }

    public int getCount() {
        return this.count;
    }

    public BlockPos2 getOrigin() {
        return this.origin;
    }

    public BlockPos2 getOuterCorner() {
        return this.outerCorner;
    }

    public int getDoubleWidth() {
        // Twice the orientation's X offset, and zero for an orientation with no X offset.
        return this.orientation.getOffsetX() * 2;
    }

    public int getDoubleDepth() {
        return this.orientation.getOffsetZ() * 2;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }
}
