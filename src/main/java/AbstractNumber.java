/**
 * Numeric tag: one number with conversions to every primitive numeric type.
 */
public abstract class AbstractNumber extends JsonElement2 {

    /**
     * Subclasses give their one stored number in each type.
     */
    public abstract long toLong();

    public abstract int toInt();

    public abstract short toShort();

    public abstract byte toByte();

    public abstract double toDouble();

    public abstract float toFloat();
}
