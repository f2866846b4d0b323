/**
 * A silverfish: a small hostile mob.
 * In the build only the spawn placement table {@link TypeCategories} names it so far.
 */
public class SilverfishEntity extends MobBase {

    /**
     * Adds nothing to the base mob; everything it does comes from MobBase.
     */
    public SilverfishEntity(World2 world) {
        super(world);
    }
}
