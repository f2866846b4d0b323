/**
 * A cow: a passive animal.
 * In the build only the spawn placement table {@link TypeCategories} names it so far.
 */
public class CowEntity extends Animal {

    /**
     * Only the world is passed. Everything else comes from Animal.
     */
    public CowEntity(World2 world) {
        super(world);
    }
}
