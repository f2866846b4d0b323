/**
 * A found path: its cells from the start, how many of them count, and the index of the one being
 * walked to.
 */
public class Path {

    private final Cell2[] points;
    private int currentPathIndex;
    private int pathLength;

    public Path(Cell2[] points) {
        this.points = points;
        // Only remove lowers the counted length. Cells past it stay in the array but count for
        // nothing.
        this.pathLength = points.length;
    }

    public void incrementPathIndex() {
        ++this.currentPathIndex;
    }

    public boolean isFinished() {
        return this.currentPathIndex >= this.pathLength;
    }

    public Cell2 getFinalPathPoint() {
        return this.pathLength > 0 ? this.points[this.pathLength - 1] : null;
    }

    public Cell2 get(int index) {
        // get and getVectorFromIndex go by the array, not by the counted length.
        return this.points[index];
    }

    public int size() {
        return this.pathLength;
    }

    public int getCurrentPathLength() {
        return this.pathLength;
    }

    /** Cuts the path down to its first cells. */
    public void remove(int length) {
        // The length must lie between 0 and the array's length, or getFinalPathPoint fails.
        this.pathLength = length;
    }

    public int getCurrentPathIndex() {
        return this.currentPathIndex;
    }

    public void setCurrentPathIndex(int index) {
        this.currentPathIndex = index;
    }

    /** Where the entity stands when centred on the cell at the index. */
    public Vec3 getVectorFromIndex(Entity3 entity, int index) {
        Cell2 cell = this.points[index];
        // For example, width 0.9 gives (int) 1.9 = 1, so half is 0.5, the cell's centre. Width 1.4
        // gives 2, so half is 1.0.
        double half = (int) (entity.width + 1.0F) * 0.5;
        return new Vec3(cell.x + half, cell.y, cell.z + half);
    }

    public Vec3 getPosition(Entity3 entity) {
        return this.getVectorFromIndex(entity, this.currentPathIndex);
    }

    /** Whether the path ends at the cell of the position. */
    public boolean endsAt(Vec3 pos) {
        Cell2 last = this.getFinalPathPoint();
        // Only x and z are compared; the height is ignored.
        return last != null && last.x == MathHelper.floor(pos.x) && last.z == MathHelper.floor(pos.z);
    }
}
