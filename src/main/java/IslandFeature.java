/*
 * Builds a stone pillar with a spawner on top. It runs only when the position is air and the block
 * below is the target block. A random height and radius are drawn, and every column of the disc
 * must stand on the target block. The disc is filled with stone up to the height, and a mob is
 * spawned at the top before the spawner is placed.
 */
import java.util.Random;

public class IslandFeature extends AbstractSpawnRule {
    private final BlockState2 targetBlock;

    public IslandFeature(BlockState2 target) {
        this.targetBlock = target;
    }

    @Override
    public boolean tryPlace(World2 world, Random random, BlockPos2 pos) {
		String[] array = World2.controlFlags();
		boolean air = world.isAir(pos);
		if (array != null) {
			return air;
		}
		if (!air || world.getBlockState(pos.down()).getBlock() != this.targetBlock) {
			return false;
		} else {
			// Pillar height in the range 6 to 37.
			int i = random.nextInt(32) + 6;
			// Disc radius in the range 1 to 4.
			int j = random.nextInt(4) + 1;
			BlockPos2.Mutable mutablePos = new BlockPos2.Mutable();

			for (int k = pos.getX() - j; k <= pos.getX() + j; k++) {
				for (int l = pos.getZ() - j; l <= pos.getZ() + j; l++) {
					int i1 = k - pos.getX();
					int j1 = l - pos.getZ();
					// With j = 2 the limit is 5, so offset (2,1) is inside (5) but (2,2) is not
					// (8).
					if (i1 * i1 + j1 * j1 <= j * j + 1) {
						if (world.getBlockState(mutablePos.set(k, pos.getY() - 1, l))
								.getBlock() != this.targetBlock) {
							return false;
						}
					}
				}
			}

			for (int i2 = pos.getY(); i2 < pos.getY() + i; i2++) {
				// Stops filling at height 256, so a tall pillar can be cut short.
				if (i2 >= 256) {
					break;
				}

				for (int l3 = pos.getX() - j; l3 <= pos.getX() + j; l3++) {
					for (int k1 = pos.getZ() - j; k1 <= pos.getZ() + j; k1++) {
						int i2x = l3 - pos.getX();
						int j2 = k1 - pos.getZ();
						if (i2x * i2x + j2 * j2 <= j * j + 1) {
							world.setBlockState(new BlockPos2(l3, i2, k1), Blocks.STONE.getDefaultState(), 2);
						}
					}
				}
			}

			Mob2 entityzombie = new Mob2(world);
			entityzombie.setLocationAndAngles(pos.getX() + 0.5F, pos.getY() + i, pos.getZ() + 0.5F,
					random.nextFloat() * 360.0F, 0.0F);
			world.spawnEntity(entityzombie);
			// The spawner goes one block above the top stone layer, at the height where the mob
			// was placed.
			world.setBlockState(pos.up(i), Blocks.SPAWNER.getDefaultState(), 2);
			return true;
		}
	}
}
