/**
 * A witch: a hostile mob.
 * In the build only the spawn placement table {@link TypeCategories} names it so far.
 */
public class WitchEntity extends ItemEntity {

    /**
     * Only passes the world on; it adds no behaviour of its own.
     */
    public WitchEntity(World2 world) {
        super(world);
    }
}
