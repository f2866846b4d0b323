import java.util.Random;

/**
 * A big tree on a 2x2 trunk: a height of at least the base, a check that the trunk and crown have room over
 * grass or dirt, and the round leaf layers the trees build their crowns from.
 */
public abstract class AbstractFeature extends AbstractCropBlock {
    protected final int baseHeight;
    protected final DataContainer trunkState;
    protected final DataContainer leavesState;
    /** The trunk under the name the conical tree uses. */
    protected final DataContainer woodState;
    protected int extraRandomHeight;

    public AbstractFeature(boolean notify, int baseHeight, int extraRandomHeight, DataContainer trunk,
            DataContainer leaves) {
        super(notify);
        this.baseHeight = baseHeight;
        this.extraRandomHeight = extraRandomHeight;
        this.trunkState = trunk;
        this.leavesState = leaves;
        // The same object as trunkState.
        this.woodState = trunk;
    }

    /** The trees that spell their entry place grow through it. */
    @Override
    public boolean generate(World2 world, Random random, BlockPos2 pos) {
        return this.place(world, random, pos);
    }

    public boolean place(World2 world, Random random, BlockPos2 pos) {
        // Places nothing and reports failure; a tree that grows overrides this.
        return false;
    }

    protected int getHeight(Random rand) {
        return this.calculateHeight(rand);
    }

    protected boolean ensureGrowable(World2 world, Random rand, BlockPos2 pos, int height) {
        return this.canGrowAt(world, rand, pos, height);
    }

    protected void growLeavesLayer(World2 world, BlockPos2 center, int radius) {
        this.placeRoot(world, center, radius);
    }

    /** The base height, plus 0 to 2, plus 0 to extraRandomHeight - 1 more. */
    protected int calculateHeight(Random rand) {
        // With base 10 and extra 3: 10 to 12 from this draw, plus 0 to 2 more, so 10 to 14 in all.
        int height = rand.nextInt(3) + this.baseHeight;
        // An extra of 0 or 1 adds nothing, and nextInt never gets 0, which would throw.
        if (this.extraRandomHeight > 1) {
            height += rand.nextInt(this.extraRandomHeight);
        }
        return height;
    }

    /** Whether a tree grows into this block: air, leaves, logs, grass, dirt and vines. */
    protected boolean isReplaceable(BlockState2 block) {
        return block == Blocks.air || block == Blocks.leaves || block == Blocks.LOG || block == Blocks.LOG2
                || block == Blocks.grass || block == Blocks.DIRT || block == Blocks.VINE;
    }

    /**
     * Whether the tree fits: inside the height of the world, every block of the trunk (2x2) and crown (5x5 from
     * the second layer) replaceable, and grass or dirt under it, which then all becomes dirt.
     */
    protected boolean canGrowAt(World2 world, Random rand, BlockPos2 pos, int height) {
        // Rejects a base at y 0 or below, and a tree whose top layer, pos + height + 1, would pass
        // 256.
        if (pos.getY() < 1 || pos.getY() + height + 1 > 256) {
            return false;
        }
        for (int y = pos.getY(); y <= pos.getY() + 1 + height; ++y) {
            // The base layer scans 3x3 around pos; every layer above it scans 5x5.
            int range = y == pos.getY() ? 1 : 2;
            for (int x = pos.getX() - range; x <= pos.getX() + range; ++x) {
                for (int z = pos.getZ() - range; z <= pos.getZ() + range; ++z) {
                    // Skips y 256, which the height test above still lets through.
                    if (y < 256 && !this.isReplaceable(world.getBlockState(new BlockPos2(x, y, z)).getStorage())) {
                        return false;
                    }
                }
            }
        }
        // Only the block under pos must be grass or dirt. A passing check already turns all four
        // blocks under the 2x2 trunk into dirt.
        BlockPos2 down = pos.down();
        BlockState2 ground = world.getBlockState(down).getStorage();
        if (ground != Blocks.grass && ground != Blocks.DIRT) {
            return false;
        }
        DataContainer dirt = Blocks.DIRT.getDefaultState();
        this.setBlockState(world, down, dirt);
        this.setBlockState(world, down.east(), dirt);
        this.setBlockState(world, down.south(), dirt);
        this.setBlockState(world, down.south().east(), dirt);
        return true;
    }

    /** A leaf layer round the 2x2 trunk: x and z from -radius to radius + 1, inside a circle of that radius. */
    protected void placeRoot(World2 world, BlockPos2 center, int radius) {
        // A cell gets leaves if it lies within radius of any of the four trunk columns (0,0),
        // (1,0), (0,1), (1,1). The layer is a circle stretched over the 2x2.
        int r2 = radius * radius;
        for (int x = -radius; x <= radius + 1; ++x) {
            for (int z = -radius; z <= radius + 1; ++z) {
                int dx = x - 1;
                int dz = z - 1;
                if (x * x + z * z <= r2 || dx * dx + dz * dz <= r2 || x * x + dz * dz <= r2 || dx * dx + z * z <= r2) {
                    this.placeLeaf(world, center.offset(x, 0, z));
                }
            }
        }
    }

    /** A leaf layer round one block: x and z from -radius to radius, inside a circle of that radius. */
    protected void placeLeaves(World2 world, BlockPos2 center, int radius) {
        // Radius 1 gives the centre and its four neighbours; the corners have x*x + z*z = 2 > 1.
        int r2 = radius * radius;
        for (int x = -radius; x <= radius; ++x) {
            for (int z = -radius; z <= radius; ++z) {
                if (x * x + z * z <= r2) {
                    this.placeLeaf(world, center.offset(x, 0, z));
                }
            }
        }
    }

    private void placeLeaf(World2 world, BlockPos2 pos) {
        BlockState2 block = world.getBlockState(pos).getStorage();
        // Only air and existing leaves are overwritten, so logs and other blocks in the way stay.
        if (block == Blocks.air || block == Blocks.leaves) {
            this.setBlockState(world, pos, this.leavesState);
        }
    }

    protected void setBlockState(World2 world, BlockPos2 pos, DataContainer state) {
        this.setBlock(world, pos, state);
    }
}
