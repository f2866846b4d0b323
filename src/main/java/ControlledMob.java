/** A cart carrying a mob spawner: the spawner ({@link #getController}) names the mob shown turning inside it. */
public class ControlledMob extends BaseEntity {
    /**
     * There is one spawner per cart, made with it and never replaced.
     */
    private final TileEntityMobSpawner controller = new TileEntityMobSpawner();

    public TileEntityMobSpawner getController() {
        return this.controller;
    }

    @Override
    public DataContainer getDefaultDisplayTile() {
        // The cart shows the spawner block's default state.
        return Blocks.SPAWNER.getDefaultState();
    }
}
