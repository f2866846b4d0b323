/**
 * Converts floats and doubles into their raw bit form; positive and negative zero both map to 0.
 */
public class NumericBits {
    public static int floatToBits(final float value) {
		// NaN fails the zero test and comes back as the canonical NaN bits.
		return value == 0.0f ? 0 : Float.floatToIntBits(value);
    }

    public static long doubleToBits(final double value) {
		return value == 0.0 ? 0L : Double.doubleToLongBits(value);
    }

    private NumericBits() {
    }
}
