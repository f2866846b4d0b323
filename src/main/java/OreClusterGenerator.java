/*
 * Makes 64 placement tries at random offsets around a position, placing the fillState material
 * wherever the target is air, replaceable, and either the world has sky or y is below 254. Returns
 * true if any try placed a block.
 */
import java.util.Random;

public class OreClusterGenerator extends AbstractSpawnRule {

    private Material$MaterialType fillState;

    public void setFillState(Material$MaterialType fillState) {
        this.fillState = fillState;
    }

    @Override
    public boolean tryPlace(World2 world, Random rand, BlockPos2 position) {
        boolean placed = false;

        for (int j = 0; j < 64; ++j) {
            // A difference of two nextInt(8) calls gives -7 to 7, weighted toward 0.
            int xx = rand.nextInt(8) - rand.nextInt(8);
            int yy = rand.nextInt(4) - rand.nextInt(4);
            int zz = rand.nextInt(8) - rand.nextInt(8);
            BlockPos2 target = position.offset(xx, yy, zz);

            if (world.isAir(target) && (!world.provider.hasNoSky() || target.getY() < 254) && Blocks.ore.canReplace(world, target)) {
                Blocks.ore.setBlock(world, target, this.fillState, 2);
                placed = true;
            }
        }

        return placed;
    }
}
