/*
 * Defines a thin decorative block that fills its whole cell in X and Z but only 1/64 of its
 * height, sits in the decorations tab, and returns fixed colors and metadata 0. SkipEntity
 * instances get no collision boxes from it. Whether it can stay depends on World2.controlFlags().
 * When that returns null, the block stays only between heights 0 and 255, above a soil-shaped
 * block whose LEVEL is 0.
 */
import java.util.List;

public class CarpetBlock2 extends Block {
	public CarpetBlock2() {
		float paramFirst = 0.5F;
		float paramSecond = 1.0F / 64.0F;
		// With a half-width of 0.5, the box runs from 0 to 1 in X and Z and from 0 to 0.015625 in
		// Y.
		setBounds(0.5F - paramFirst, 0.0F, 0.5F - paramFirst, 0.5F + paramFirst, 0.0F + paramSecond, 0.5F + paramFirst);
		setCreativeTab(CreativeTabs.DECORATIONS);
	}

	/**
	 * Entities of type SkipEntity get no collision boxes from this block.
	 */
	@Override
	public void addCollisionBoxes(World2 paramworld, BlockPos2 paramBlockPos2, DataContainer paramIBlockState,
			BoundingBox paramAxisAlignedBB, List collidingBoxes, Entity3 paramEntity) {
		String[] strings = World2.controlFlags();
		if (!(paramEntity instanceof SkipEntity)) {
			super.addCollisionBoxes(paramworld, paramBlockPos2, paramIBlockState, paramAxisAlignedBB, collidingBoxes,
					paramEntity);
		}
	}

	/**
	 * Returns this block's bounds at the given position.
	 */
	@Override
	public BoundingBox getBoundingBox(World2 paramworld, BlockPos2 paramBlockPos2, DataContainer paramIBlockState) {
		// Shifts the local bounds by the block position, so at (10, 64, -3) the box spans (10, 64,
		// -3) to (11, 64.015625, -2).
		return new BoundingBox(paramBlockPos2.getX() + this.minX, paramBlockPos2.getY() + this.minY,
				paramBlockPos2.getZ() + this.minZ, paramBlockPos2.getX() + this.maxX,
				paramBlockPos2.getY() + this.maxY, paramBlockPos2.getZ() + this.maxZ);
	}

	@Override
	public int getBlockColor() {
		return 7455580;
	}

	@Override
	public int getRenderColor(DataContainer state) {
		return 7455580;
	}

	@Override
	public int getColorAt(WorldAccess2 worldIn, BlockPos2 pos, int renderPass) {
		return 2129968;
	}

	/**
	 * Only the ground block counts as valid ground.
	 */
	@Override
	public boolean isValidGround(BlockState2 paramIBlockData) {
		return paramIBlockData == Blocks.WATER;
	}

	/**
	 * Inside the height range, the block below must have the soil shape and a
	 * level of 0.
	 */
	@Override
	public boolean canStay(World2 paramworld, BlockPos2 paramBlockPos2, DataContainer paramIBlockState) {
		String[] strings = World2.controlFlags();
		if (strings != null) {
			// Non-null flags skip the height and ground checks and decide by parity alone: Y 5
			// stays, Y 4 does not.
			return (paramBlockPos2.getY() & 0x1) != 0;
		}
		if ((paramBlockPos2.getY() >= 0)
				&& (paramBlockPos2.getY() < 256)) {
			boolean i = false;
			DataContainer paramIBlockState1 = paramworld.getBlock(paramBlockPos2.down());
			if (paramIBlockState1.getStorage().getShape() == ShapeOption.SOIL) {
				// A soil block below with level 3 still yields false, and any other shape leaves i
				// false.
				i = ((Integer) paramIBlockState1.get(BaseBlock.LEVEL)).intValue() == 0;
			}
			return i;
		}
		return false;
	}

	@Override
	public int getMeta(DataContainer paramIBlockState) {
		return 0;
	}

}
