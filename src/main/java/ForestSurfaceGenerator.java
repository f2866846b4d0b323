import java.util.Random;

/**
 * The forest's small tree on one trunk: four to six logs over a crown whose two lower layers reach two blocks out
 * and two upper layers one (corners left out at random, always on the top layer). It grows where every block it
 * takes has room ({@link #isValidPlacement}) and grass or dirt is under its foot, which turns to dirt.
 */
public class ForestSurfaceGenerator extends AbstractCropBlock {
    protected DataContainer log = Blocks.LOG.getDefaultState();
    protected DataContainer leaves = Blocks.leaves.getDefaultState().with(VariantLeavesBlock.CHECK_DECAY, false);

    public ForestSurfaceGenerator(boolean notify) {
        super(notify);
    }

    @Override
    public boolean generate(World2 world, Random random, BlockPos2 pos) {
        // Trunk height is 4 to 6, since nextInt(3) gives 0 to 2.
        int height = random.nextInt(3) + 4;
        int top = pos.getY() + height;
        // The foot must be at y 1 or higher, and top + 1, the highest row checked, may be at most
        // 256.
        if (pos.getY() < 1 || top + 1 > 256) {
            return false;
        }
        for (int y = pos.getY(); y <= top + 1; ++y) {
            // Clearance radius is 0 at the foot, 2 from top - 3 upward, and 1 in between. For
            // height 5 from y 64, top is 69, so the radius is 2 from y 66 to 70.
            int r = y == pos.getY() ? 0 : y >= top - 3 ? 2 : 1;
            for (int dx = -r; dx <= r; ++dx) {
                for (int dz = -r; dz <= r; ++dz) {
                    if (!this.isValidPlacement(world.getBlockState(new BlockPos2(pos.getX() + dx, y, pos.getZ() + dz)).getStorage())) {
                        return false;
                    }
                }
            }
        }
        BlockState2 ground = world.getBlockState(pos.down()).getStorage();
        if (ground != Blocks.grass && ground != Blocks.DIRT) {
            return false;
        }
        // Called on the ground under the foot before anything is placed.
        this.checkAndDropBlock(world, pos.down());
        for (int y = top - 3; y <= top; ++y) {
            // Integer division rounds toward zero: y - top of -3 or -2 gives radius 2; -1 or 0
            // gives radius 1.
            int r = 1 - (y - top) / 2;
            for (int dx = -r; dx <= r; ++dx) {
                for (int dz = -r; dz <= r; ++dz) {
                    // Corners are always skipped on the top layer, and on the other layers with a
                    // one-in-two chance.
                    if (Math.abs(dx) == r && Math.abs(dz) == r && (y == top || random.nextInt(2) == 0)) {
                        continue;
                    }
                    BlockPos2 at = new BlockPos2(pos.getX() + dx, y, pos.getZ() + dz);
                    // Spots that fail isValidPlacement are left as they are.
                    if (this.isValidPlacement(world.getBlockState(at).getStorage())) {
                        this.setBlock(world, at, this.leaves);
                    }
                }
            }
        }
        // The trunk runs from the foot to top - 1, height blocks in all.
        for (int i = 0; i < height; ++i) {
            if (this.isValidPlacement(world.getBlockState(pos.up(i)).getStorage())) {
                this.setBlock(world, pos.up(i), this.log);
            }
        }
        return true;
    }
}
