/**
 * The tile entity under the name that renderers and goals use; every tile entity of this program
 * extends it, so the world hands one out as a TileEntity, TileEntity2 or BlockEntity.
 */
public class BlockEntity extends TileEntity2 {
}
