import java.util.Random;

public class FluidFlowBlock extends BlockState2 {

	/**
	 * When set, the block is moved down at once instead of spawning a
	 * {@link FlowEntity}
	 */
	public static boolean enabled = false;

	public FluidFlowBlock() {
		super(ShapeOption.plainX31);
		setCreativeTab(CreativeTabs.blockTab);
	}

	public FluidFlowBlock(ShapeOption e) {
		super(e);
	}

	@Override
	public void onBlockAdded(World2 worldIn, BlockPos2 pos, DataContainer state) {
		worldIn.scheduleUpdate(pos, this, tickRate(worldIn));
	}

	@Override
	public void onNeighborChanged(World2 worldIn, BlockPos2 pos, DataContainer state,
			BlockState2 neighborBlock) {
		worldIn.scheduleUpdate(pos, this, tickRate(worldIn));
	}

	@Override
	public void updateTick(World2 worldIn, BlockPos2 pos, DataContainer state, Random rand) {
		// Spreading runs only on the server side.
		if (!worldIn.isRemote) {
			spreadFlow(worldIn, pos);
		}
	}

	/**
	 * Tries to spawn a {@link FlowEntity}
	 */
	private void spreadFlow(World2 world, BlockPos2 pos) {
		boolean canSpread = hasFlowAt(world, pos.down());
		if (canSpread && pos.getY() >= 0) {
			int area = 32;
			// Spawning a FlowEntity needs the whole cube 32 blocks each way (65 wide) around the
			// block to be loaded. Otherwise, or when enabled is set, the block is removed
			// outright.
			if (enabled || !world.isAreaLoaded(pos.add(-area, -area, -area),
					pos.add(area, area, area))) {
				DataContainer state = world.getBlockState(pos);
				world.setAir(pos);
				BlockPos2 blockpos;
				// Walks down through positions that hasFlowAt accepts and stops at the first one
				// it rejects or at y 0.
				for (blockpos = pos.down(); hasFlowAt(world,
						blockpos) && blockpos.getY() > 0; blockpos = blockpos.down()) {
				}
				// The block lands on top of the first position hasFlowAt rejects; nothing is placed
				// when the scan ended at y 0 or below.
				if (blockpos.getY() > 0) {
					world.setBlockState(blockpos.up(), state);
				}
			} else if (!world.isRemote) {
				FlowEntity entityItem = new FlowEntity(world,
						(double) pos.getX() + 0.5D, (double) pos.getY(),
						(double) pos.getZ() + 0.5D, world.getBlockState(pos));
				onFlowEntityAdded(entityItem);
				world.spawnEntity(entityItem);
			}
		}
	}

	public void onFlowEntityAdded(FlowEntity flowEntity) {

	}

	@Override
	public int tickRate(World2 worldIn) {
		return 2;
	}

	/**
	 * Whether a block can move into the given position
	 */
	public static boolean hasFlowAt(World2 worldIn, BlockPos2 pos) {
		BlockState2 blockstate = worldIn.getBlockState(pos).getStorage();
		// Block types are compared by identity.
		return blockstate == Blocks.fallThroughBlock
				|| (blockstate.shapeOption == ShapeOption.subclassedDefault)
				|| blockstate.shapeOption == ShapeOption.openShape
				|| blockstate.shapeOption == ShapeOption.fillableShape;
	}

	public void onFlowChanged(final World2 world, final BlockPos2 pos) {

	}

}
