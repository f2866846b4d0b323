/**
 * An enderman: a tall hostile mob that carries a block (the files call it WorldEntity).
 * The spawn placement table {@link TypeCategories} names it; {@link WorldItemRenderer} draws the block it carries.
 */
public class WorldEntity extends MobBase {
    /** The block state it carries: air (nothing); no goal hands it a block yet. */
    private DataContainer carried = Blocks.AIR.getDefaultState();

    public WorldEntity(World2 world) {
        super(world);
    }

    /** The block state it carries (air when it carries none). */
    public DataContainer getDataContainer() {
        // The field is assigned only at construction here, so every call returns the same state.
        return this.carried;
    }
}
