/**
 * Icon button that also stores the ButtonStyle given at construction and returns it from getTile.
 */
public class BlockPosHolder extends IconButton implements Handled {

    private ButtonStyle tile = null;

    public BlockPosHolder(final int x, final int y, final int z, final ButtonStyle tile) {
        super(x, y, z, tile);
        this.tile = tile;
    }

    @Override
    public ButtonStyle getTile() {
        return this.tile;
    }

}
