/**
 * The decoder's equalizer: one gain factor for each of the 32 subbands (1 leaves a band as it is).
 */
public class ValueChain {

    public static final ValueChain DEFAULT = new ValueChain();

    private final float[] factors = new float[32];

    public ValueChain() {
        java.util.Arrays.fill(this.factors, 1.0F);
    }

    public void copyFrom(ValueChain other) {
        // This copies the values into this array, so the two chains stay independent afterwards.
        System.arraycopy(other.factors, 0, this.factors, 0, 32);
    }

    /** A copy of the band factors. */
    public float[] getFactors() {
        // A clone, so callers cannot change the bands through the returned array.
        return this.factors.clone();
    }
}
