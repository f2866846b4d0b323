public class BlockPosHolder extends TilePos implements Handled {

    private TileInfo tile = null;

    public BlockPosHolder(final int x, final int y, final int z, final TileInfo tile) {
        super(x, y, z, tile);
        // Keeps its own reference so getTile returns exactly the tile given at construction.
        this.tile = tile;
    }

    @Override
    public TileInfo getTile() {
        return this.tile;
    }

}
