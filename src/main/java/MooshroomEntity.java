/**
 * A mooshroom: a cow with mushrooms growing on its back.
 * In the build only the spawn placement table {@link TypeCategories} names it so far.
 */
public class MooshroomEntity extends CowEntity {

    public MooshroomEntity(World2 world) {
        // Adds nothing to the cow.
        super(world);
    }
}
