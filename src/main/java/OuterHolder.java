/**
 * Holds a fixed outer Node and a mutable cached Node, built only through its private constructor.
 */
public final class OuterHolder {
	public final Node outer;
	public Node cached;

	private OuterHolder(Node supplier) {
		outer = supplier;
	}
}
