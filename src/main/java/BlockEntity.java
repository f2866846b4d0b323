/**
 * The tile entity under the name some block files use.
 */
public class BlockEntity extends TileEntity {
}
