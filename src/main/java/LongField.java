/**
 * Holds one long value.
 */
public class LongField {
    public long value;

    public LongField(long value) {
        this.value = value;
    }

    /**
     * The same as writing value directly.
     */
    public void setValue(long value) {
        this.value = value;
    }
}
