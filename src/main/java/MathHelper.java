import java.util.Random;

/**
 * Static math helpers shared by the whole program (MathUtil and MathUtils are other names for it).
 */
public class MathHelper {

    public static double clamp(double value, double min, double max) {
        // A NaN value fails both comparisons and comes back as NaN.
        return value < min ? min : (value > max ? max : value);
    }

    /** Rounds down to the next lower whole number. */
    public static int toInt(double value) {
        // The cast truncates toward zero, so negatives with a fraction go one lower. For example,
        // -1.5 casts to -1 and becomes -2. NaN gives 0, and values beyond int range saturate.
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** A whole number from min to max, both included. */
    public static int randomBetween(Random random, int min, int max) {
        // For 3..5 this is nextInt(3) + 3, giving 3, 4 or 5. max - min must stay below
        // Integer.MAX_VALUE, or nextInt throws.
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** Rounds down to the next lower whole number. */
    public static int floor(double value) {
        return toInt(value);
    }

    public static long floorToLong(double value) {
        long i = (long) value;
        // Same rule as toInt, for long.
        return value < i ? i - 1L : i;
    }

    /** Rounds up to the next higher whole number. */
    public static int ceil(double value) {
        int i = (int) value;
        // 1.2 gives 2; -1.2 casts to -1, which is already above it.
        return value > i ? i + 1 : i;
    }

    public static int floorToInt(double value) {
        return floor(value);
    }

    public static int ceilToInt(double value) {
        return ceil(value);
    }

    /** Division rounding toward negative infinity, so -1 / 16 gives -1. */
    public static int floorDiv(int value, int divisor) {
        // A divisor of 0 throws ArithmeticException.
        return Math.floorDiv(value, divisor);
    }

    public static float abs(float value) {
        // -0.0F is not below zero, so it comes back as -0.0F.
        return value < 0.0F ? -value : value;
    }

    public static float sin(float angle) {
        return (float) TrigMath.sin(angle);
    }

    public static float cos(float angle) {
        return (float) TrigMath.cos(angle);
    }

    public static float sqrt(float value) {
        return (float) Math.sqrt(value);
    }

    public static float sqrt(double value) {
        return (float) Math.sqrt(value);
    }

    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    /** Brings an angle in degrees into [-180, 180). */
    public static float wrapDegrees(float degrees) {
        // % keeps the sign of the dividend. For example, -190 stays -190 and becomes 170, 190
        // becomes -170, and 540 becomes 180, then -180.
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) {
            wrapped -= 360.0F;
        }
        if (wrapped < -180.0F) {
            wrapped += 360.0F;
        }
        return wrapped;
    }

    /** Whole degrees brought into [-180, 180), as the selectors' rotation ranges compare them. */
    public static int toBlock(int degrees) {
        // For example, 200 gives -160.
        return (int) wrapDegrees(degrees);
    }

    /** A whole number from min to max, both inclusive; min when the range is empty. */
    public static int randomInRange(Random random, int min, int max) {
        return randomIntInRange(random, min, max);
    }

    public static int randomIntInRange(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }

    /** Packs red, green and blue fractions from 0 to 1 into 0xRRGGBB, leaving the alpha byte clear. */
    public static int packRgb(float red, float green, float blue) {
        // Each fraction is truncated, so 0.5 gives 127. Inputs must stay in 0..1, or bits spill
        // into the next channel.
        return (int) (red * 255.0F) << 16 | (int) (green * 255.0F) << 8 | (int) (blue * 255.0F);
    }
}
