/**
 * The tile entity under the name some block files use; the tile entities of this program extend
 * {@link BlockEntity}, the last of the names, so a world hands one out under any of them.
 */
public class TileEntity2 extends TileEntity {
}
