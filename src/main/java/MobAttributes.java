/**
 * The attributes of mobs under the names the mob files use: the shared ones and the range a mob
 * follows its target within.
 */
public class MobAttributes extends Attributes {

    public static final Attributes movementSpeed = MOVEMENT_SPEED;
    /**
     * Defaults to 32 blocks, kept within 0 to 1000.
     */
    public static final Attributes followRange = new Attributes("followRange", 32.0, 0.0, 1000.0);

    /**
     * Never made; the class only holds the static fields.
     */
    private MobAttributes() {
        super("", 0.0, 0.0, 0.0);
    }
}
