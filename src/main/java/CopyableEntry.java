public class CopyableEntry implements IndexedValue {
	private final TrackedPoint source;
	private final int index;

	public CopyableEntry(TrackedPoint source, int index) {
		this.source = source;
		this.index = index;
	}

	@Override
	public int getIndex() {
		return index;
	}

	public TrackedPoint copy() {
		// Every call builds a new TrackedPoint, so changes to the result never reach the source.
		return new TrackedPoint(source);
	}

	@Override
	public Object getValue() {
		return copy();
	}
}
