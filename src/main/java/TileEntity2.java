/**
 * The tile entity under the name some block files use.
 */
public class TileEntity2 extends TileEntity {
}
