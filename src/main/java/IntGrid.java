/*
 * Serializable two-integer tuple in which each constructor defers to the matching Tuple2i
 * constructor.
 */
import java.io.Serializable;

public class IntGrid extends Tuple2i implements Serializable {
	public static final long serialVersionUID = 9208072376494084954L;

	public IntGrid(int i, int j) {
		super(i, j);
	}

	public IntGrid(int[] values) {
		super(values);
	}

	public IntGrid(Tuple2i grid) {
		super(grid);
	}

	public IntGrid() {
	}
}
