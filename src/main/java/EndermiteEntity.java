/**
 * An endermite: a small hostile mob.
 * In the build only the spawn placement table {@link TypeCategories} names it so far.
 */
public class EndermiteEntity extends MobBase {

    /**
     * Adds nothing to MobBase; it behaves as that base mob does.
     */
    public EndermiteEntity(World2 world) {
        super(world);
    }
}
