/**
 * One block cell of a path search: its position, the A* costs (g from the start, h to the goal, f
 * their sum), the cell it was reached from, whether it is done with, and its slot in the open set.
 */
public class Cell2 {

    public final int x;
    public final int y;
    public final int z;
    private final int hash;
    /** Index in the open set's heap; -1 when not in it. */
    public int index = -1;
    public float g;
    public float h;
    public float f;
    public Cell2 parent;
    public boolean closed;

    public Cell2(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
        // Computed once, since the coordinates are final.
        this.hash = computeKey(x, y, z);
    }

    /** The cell's key: y in the low byte, x and z in 15 bits each with their signs on top. */
    public static int computeKey(int x, int y, int z) {
        // Example: computeKey(1, 64, 0) is 64 | 1 << 8, which is 320.
        return y & 255 | (x & 32767) << 8 | (z & 32767) << 24 | (x < 0 ? Integer.MIN_VALUE : 0)
                | (z < 0 ? 32768 : 0);
    }

    public float distanceTo(Cell2 other) {
        float dx = other.x - this.x;
        float dy = other.y - this.y;
        float dz = other.z - this.z;
        // Straight-line distance. For example, cells 3 and 4 apart on two axes are 5 apart.
        return MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public boolean isInOpenSet() {
        // Any index of 0 or more means the cell sits in the heap.
        return this.index >= 0;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Cell2)) {
            return false;
        }
        Cell2 cell = (Cell2) other;
        // The key alone does not decide equality; the coordinates are compared as well.
        return this.hash == cell.hash && this.x == cell.x && this.y == cell.y && this.z == cell.z;
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    @Override
    public String toString() {
        return this.x + ", " + this.y + ", " + this.z;
    }
}
