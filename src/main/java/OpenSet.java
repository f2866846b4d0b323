import java.util.Arrays;

/**
 * The path search's open cells: a binary heap on f, cheapest first, whose cells know their slot so
 * a cheaper way to one can move it up.
 */
public class OpenSet {

    /**
     * Starts with room for 128 cells and doubles when full.
     */
    private Cell2[] heap = new Cell2[128];
    private int count;

    public void add(Cell2 cell) {
        if (this.count == this.heap.length) {
            this.heap = Arrays.copyOf(this.heap, this.count << 1);
        }
        this.heap[this.count] = cell;
        // Each cell keeps its slot, so update can find it without a search.
        cell.index = this.count;
        this.siftUp(this.count++);
    }

    public void clear() {
        for (int i = 0; i < this.count; ++i) {
            // An index of -1 marks a cell as not in the heap; poll sets the same.
            this.heap[i].index = -1;
            this.heap[i] = null;
        }
        this.count = 0;
    }

    /** Takes out the cell with the lowest f. */
    public Cell2 poll() {
        // Callers check isEmpty first: on an empty set, --count makes the index -1, which throws.
        Cell2 first = this.heap[0];
        // The last cell moves to the root and sinks to its place.
        this.heap[0] = this.heap[--this.count];
        this.heap[this.count] = null;
        // When the polled cell was the only one, nothing is left to sift.
        if (this.count > 0) {
            this.heap[0].index = 0;
            this.siftDown(0);
        }
        first.index = -1;
        return first;
    }

    /** Gives an open cell a new f and restores the order. */
    public void update(Cell2 cell, float f) {
        // The cell must be in the heap, with its index set.
        float old = cell.f;
        cell.f = f;
        if (f < old) {
            this.siftUp(cell.index);
        } else {
            this.siftDown(cell.index);
        }
    }

    public boolean isEmpty() {
        return this.count == 0;
    }

    private void siftUp(int i) {
        Cell2 cell = this.heap[i];
        while (i > 0) {
            // The parent of slot i is (i - 1) / 2; its children are 2i + 1 and 2i + 2.
            int parent = (i - 1) >> 1;
            // Equal f does not move the cell up, so ties keep their order.
            if (cell.f >= this.heap[parent].f) {
                break;
            }
            // The parent shifts down instead of swapping, and the cell is placed once at the end.
            this.place(this.heap[parent], i);
            i = parent;
        }
        this.place(cell, i);
    }

    private void siftDown(int i) {
        Cell2 cell = this.heap[i];
        while (true) {
            int child = (i << 1) + 1;
            if (child >= this.count) {
                break;
            }
            // Takes the cheaper child, so the smaller f rises.
            if (child + 1 < this.count && this.heap[child + 1].f < this.heap[child].f) {
                ++child;
            }
            if (this.heap[child].f >= cell.f) {
                break;
            }
            this.place(this.heap[child], i);
            i = child;
        }
        this.place(cell, i);
    }

    private void place(Cell2 cell, int i) {
        this.heap[i] = cell;
        cell.index = i;
    }
}
