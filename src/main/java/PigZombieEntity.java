/**
 * A pig zombie: a zombie of the nether.
 * In the build only the spawn placement table {@link TypeCategories} names it so far.
 */
public class PigZombieEntity extends MobEntity2 {

    public PigZombieEntity(World2 world) {
        // This adds nothing to MobEntity2; all behaviour comes from the base.
        super(world);
    }
}
