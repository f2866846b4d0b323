/**
 * A bat: a small flyer that keeps to caves and the dark (no ground paths, no breeding, not hostile).
 * In the build only the spawn placement table {@link TypeCategories} names it so far.
 */
public class BatEntity extends Mob {

    public BatEntity(World2 world) {
        // Only the world is passed; all behaviour comes from Mob.
        super(world);
    }
}
