/**
 * Weighted entry for one index of a parent, carrying the parent's total weight.
 */
public class IndexedView extends WeightedEntry {
	public final Container4 parent;
	public final int index;

	public IndexedView(Container4 container4, int i) {
		super(container4.totalWeight());
		this.parent = container4;
		this.index = i;
	}
}
