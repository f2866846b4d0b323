/*
 * Places Blocks.sustainBlock near a position. It first steps the position down through cells whose
 * shape is subclassedDefault or fullY512, then makes four random tries around it. Each try that
 * lands on air, and where canSustain accepts the default state, gets the block.
 */
import java.util.Random;

public class ClusterPlacer extends AbstractSpawnRule {

	@Override
	public boolean tryPlace(World2 world, Random rand, BlockPos2 pos) {
		String[] nameList = World2.getNames();
		int start;
		
		// walk down while the position holds one of the two passable shapes
		while (true) {
			// The shape is read from the chunk state; any other shape stops the descent with start
			// 0.
			ShapeOption shape = world.getChunk(pos).getBlockState().getShape();
			
			if (shape != ShapeOption.subclassedDefault && shape != ShapeOption.fullY512) {
				start = 0;
				break;
			}
			
			start = pos.getY();
			
			if (nameList != null) {
				break;
			}
			
			// Stops the descent at y 0 so the position never goes below the bottom.
			if (start <= 0) {
				start = 0;
				break;
			}
			
			pos = pos.down();
			
			if (nameList != null) {
				start = 0;
				break;
			}
		}
		
		for (int l = start; l < 4; l ++) {
			// Each offset is a difference of two draws: x and z fall in -7..7, y in -3..3, with
			// values near 0 most likely.
			BlockPos2 target = pos.offset(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));
			
			if (nameList != null) {
				break;
			}
			
			boolean flag = world.isAirBlock(target);
			
			if (nameList != null) {
				return flag;
			}
			
			if (flag) {
				boolean canSustain = Blocks.sustainBlock.canSustain(world, target, Blocks.sustainBlock.getDefaultState());
				
				if (nameList == null && canSustain) {
					world.setBlockState(target, Blocks.sustainBlock.getDefaultState(), 2);
				}
			}
		}
		
		return true;
	}

}
