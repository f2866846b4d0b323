/**
 * An attribute that living entities carry (health, speed, attack damage...): its name, its default
 * value and the range its values are kept in.
 */
public class Attributes {

    public static final Attributes maxHealth = new Attributes("maxHealth", 20.0, 0.0, 1000.0);
    public static final Attributes MOVEMENT_SPEED = new Attributes("movementSpeed", 0.75, 0.0, 1000.0);
    public static final Attributes ATTACK_DAMAGE = new Attributes("attackDamage", 2.0, 0.0, 1000.0);

    private final String name;
    private final double defaultValue;
    private final double minValue;
    private final double maxValue;

    /**
     * The default is stored as given; values are clamped only where they are read.
     */
    public Attributes(String name, double defaultValue, double minValue, double maxValue) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public String getName() {
        return this.name;
    }

    public double getDefaultValue() {
        return this.defaultValue;
    }

    /** The value kept within the attribute's range. */
    public double clamp(double value) {
        // A value outside the range moves to the nearest end: 1500 becomes 1000, and -3 becomes 0.
        return MathHelper.clamp(value, this.minValue, this.maxValue);
    }
}
