/**
 * A hostile mob that thrown snowballs hurt (they only knock other entities).
 */
public abstract class VulnerableMob extends MobBase {

    /**
     * Only passes the world on; the type alone sets it apart.
     */
    public VulnerableMob(World2 world) {
        super(world);
    }
}
