/**
 * A mutable record for a Grid, with four indices that start at -1 and a dirty flag that starts
 * false.
 */
public class SearchState {

    public int leftIndex;
    public int topIndex;
    public int rightIndex;
    public int bottomIndex;
    public boolean dirty;
    public final Grid owner;

    public SearchState(Grid owner) {
        this.owner = owner;
        this.leftIndex = -1;
        this.topIndex = -1;
        this.rightIndex = -1;
        this.bottomIndex = -1;
    }
}
