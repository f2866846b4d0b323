/**
 * Holds two untyped values fixed at construction, so callers must cast what the getters return.
 */
public class Pair{
    private final Object first;
    private final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }
}
