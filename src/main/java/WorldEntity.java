/**
 * An enderman: a tall hostile mob that carries a block (the files call it WorldEntity).
 * In the build only the spawn placement table {@link TypeCategories} names it so far.
 */
public class WorldEntity extends MobBase {

    public WorldEntity(World2 world) {
        super(world);
    }
}
