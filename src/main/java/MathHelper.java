/**
 * Static math helpers shared by the whole program (MathUtil and MathUtils are other names for it).
 */
public class MathHelper {

    public static double clamp(double value, double min, double max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** Rounds down to the next lower whole number. */
    public static int toInt(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }
}
