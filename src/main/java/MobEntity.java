/**
 * An ocelot: an animal a player can tame.
 * In the build only the spawn placement table {@link TypeCategories} names it so far.
 */
public class MobEntity extends Tameable {

    public MobEntity(World2 world) {
        super(world);
    }
}
