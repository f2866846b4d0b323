/** A marker holding a target node together with an index. */
public class IndexedTarget implements Marker {
    private final ValueNode target;
    private final int index;

    /**
     * Neither value is checked, so target may be null.
     */
    public IndexedTarget(ValueNode target, int index) {
        this.target = target;
        this.index = index;
    }

    public ValueNode getTarget() {
        return target;
    }

    public int getIndex() {
        return index;
    }
}
