/**
 * Grid coordinate with a public weight that starts at zero.
 */
public class GridPoint {
    public int column;
    public int row;
    public int weight = 0;

    public GridPoint(int x, int y) {
        this.column = x;
        this.row = y;
    }
}
