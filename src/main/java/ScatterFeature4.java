/*
 * Tries 64 random spots near a position and places stone with a random facing where the spot is
 * replaceable and sits over air.
 */
import java.util.Random;

public class ScatterFeature4 extends AbstractSpawnRule {

	/**
	 * Randomly scatters rotated blocks around.
	 */
	@Override
	public boolean tryPlace(World2 world, Random rand, BlockPos2 pos) {		
		for (int i = 0; i < 64; ++i) {
			// Each offset is a difference of two draws, so x and z range over -7..7 and y over
			// -3..3.
			BlockPos2 blockpos = pos.add(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));

			if (world.isReplaceable(blockpos)) {
				BlockState2 block = world.getBlockState(blockpos.down()).getBlock();

				if (block == Blocks.AIR) {
					block = Blocks.STONE;

					if (block.canPlaceAt(world, blockpos)) {
						world.setBlockState(blockpos, Blocks.STONE.getDefaultState().withProperty(BlockProperty.FACING, Direction3.Picker.ANY.pick(rand)), 2);
					}
				}
			}
		}

		// Returns true whether or not any block was placed.
		return true;
	}
}
