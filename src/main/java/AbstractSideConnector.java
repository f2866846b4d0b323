/**
 * A block that acts as a container and attaches a tile entity to its position. When the block is
 * added, createSprite passes through createTileEntity to createNewTileEntity, and any non-null
 * result is stored at that position. Breaking the block removes the stored tile entity. Block
 * events go to that tile entity. Side checks look at the neighbour's shape option.
 */
public abstract class AbstractSideConnector extends BlockState2 implements SpriteFactory {

	public AbstractSideConnector(ShapeOption shapeOption)
	{
		// The configuration comes from the shape option's own settings.
		this(shapeOption, shapeOption.getSettings());
	}

	public AbstractSideConnector(ShapeOption shapeOption, ConfigSource configSource)
	{
		super(shapeOption, configSource);
		this.isContainer = true;
	}
	
	/** The block's tile entity, made when the block is set into the world. */
	@Override
	public TileEntity createSprite(World2 world, int type) {
		return this.createTileEntity(world, type);
	}

	/** The tile entity under the name the beacon and the moving piston give theirs. */
	public TileEntity createTileEntity(World2 world, int meta) {
		return this.createNewTileEntity(world, meta);
	}

	/**
	 * Subclasses override this to supply a tile entity. The default null makes onBlockAdded store
	 * nothing.
	 */
	public TileEntity2 createNewTileEntity(World2 world, int meta) {
		return null;
	}

	@Override
	public void onBlockAdded(World2 world, BlockPos2 pos, DataContainer state) {
		super.onBlockAdded(world, pos, state);
		// The meta value passed down the creation chain is derived from the placed state.
		TileEntity tile = this.createSprite(world, this.getMetaFromState(state));
		if (tile != null) {
			world.setTileEntity(pos, tile);
		}
	}

	public boolean hasSideConnection(World2 access, BlockPos2 pos, Direction3 side) {
		// Only the single block at pos offset by side is checked, against the flaggedY512 option.
		return access.getBlockState(pos.offset(side)).getStorage().getShapeOption() == ShapeOption.flaggedY512;
	}

	public boolean hasAnySideConnection(World2 access, BlockPos2 pos) {
		// Checks the four horizontal sides in the order north, south, west, east and stops at the
		// first match. Up and down are never checked.
		if(this.hasSideConnection(access, pos, Direction3.NORTH))
		{
			return true;
		}
		else if(this.hasSideConnection(access, pos, Direction3.SOUTH))
		{
			return true;
		}
		else if(this.hasSideConnection(access, pos, Direction3.WEST))
		{
			return true;
		}
		else if(this.hasSideConnection(access, pos, Direction3.EAST))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public int getRenderType()
	{
		return -1;
	}
	
	@Override
	public void breakBlock(World2 world, BlockPos2 pos, DataContainer binaryPacket)
	{
		super.breakBlock(world, pos, binaryPacket);
		// Runs after the parent's break handling, so that handling still sees the tile entity.
		world.removeTileEntity(pos);
	}

	@Override
	public boolean onBlockEventReceived(World2 world, BlockPos2 pos, DataContainer miscData, int packetId, int dataValue) {
		super.onBlockEventReceived(world, pos, miscData, packetId, dataValue);
		TileEntity be = world.getTileEntity(pos);
		// Gives false when no tile entity is at pos, otherwise the tile entity's answer. The
		// parent's result is ignored.
		return be != null && be.receiveClientEvent(packetId, dataValue);
	}
}
