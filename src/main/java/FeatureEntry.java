import java.util.Random;

/**
 * The huge mushroom a small one grows into: a stem four to six blocks high of the given block, topped by a
 * flat cap of it (five by five without the corners). It grows only on dirt, grass or mycelium, with room
 * for the stem and the cap.
 */
public class FeatureEntry extends AbstractSpawnRule {
    private final BlockState2 block;

    public FeatureEntry(BlockState2 block) {
        super(true);
        this.block = block;
    }

    @Override
    public boolean generate(World2 world, Random random, BlockPos2 pos) {
        int height = 4 + random.nextInt(3);
        BlockState2 ground = world.getBlockState(pos.down()).getStorage();
        // Stem and cap must stay at heights 1 to 255; with height 6 the base must be below 250.
        if (pos.getY() < 1 || pos.getY() + height >= 256
                || ground != Blocks.DIRT && ground != Blocks.GRASS && ground != Blocks.MYCELIUM) {
            return false;
        }
        // Checks the stem column, then a full five by five at cap height, corners included even
        // though the cap skips them.
        for (int y = 0; y <= height; ++y) {
            int radius = y == height ? 2 : 0;
            for (int x = -radius; x <= radius; ++x) {
                for (int z = -radius; z <= radius; ++z) {
                    if (!world.isAirBlock(pos.add(x, y, z))) {
                        return false;
                    }
                }
            }
        }
        DataContainer state = this.block.getDefaultState();
        // The stem fills heights 0 to height - 1; the cap at height covers the stem column.
        for (int y = 0; y < height; ++y) {
            this.setBlock(world, pos.up(y), state);
        }
        for (int x = -2; x <= 2; ++x) {
            for (int z = -2; z <= 2; ++z) {
                // Skips the four corners, leaving 21 blocks.
                if (Math.abs(x) != 2 || Math.abs(z) != 2) {
                    this.setBlock(world, pos.add(x, height, z), state);
                }
            }
        }
        return true;
    }
}
