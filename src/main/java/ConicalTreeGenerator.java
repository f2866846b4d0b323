/*
 * Grows a tall conical tree. place first asks ensureGrowable whether the spot fits, then builds
 * the leaf crown layer by layer through placeTrunk and fills a 2x2 column of logs under it. The
 * crown's radius shrinks toward its top. postProcess then turns grass or dirt into podzol in
 * rounded patches around the trunk base: four fixed patches plus up to five random ones.
 */
import java.util.Random;

public class ConicalTreeGenerator extends AbstractFeature {
    private static final DataContainer TRUNK = Blocks.LOG.defaultState().with(VariantLogBlock.VARIANT, WoodBlock.WoodType.SPRUCE);
    private static final DataContainer LEAF = Blocks.LEAVES.defaultState().with(VariantLeavesBlock.VARIANT, WoodBlock.WoodType.SPRUCE).with(VariantLeavesBlock.CHECK_DECAY, false);
    private static final DataContainer PODZOL = Blocks.DIRT.defaultState().with(DirtBlock.VARIANT, DirtBlock.DirtType.PODZOL);
    /**
     * When true, the crown height is built on the inherited baseHeight instead of the fixed 3.
     */
    private final boolean useBaseHeight;

    public ConicalTreeGenerator(boolean notify, boolean useBaseHeight) {
        super(notify, 13, 15, TRUNK, LEAF);
        this.useBaseHeight = useBaseHeight;
    }

    @Override
    public boolean place(World2 world, Random random, BlockPos2 pos) {
        int height = getHeight(random);
        if (ensureGrowable(world, random, pos, height)) {
            // The crown's top layer sits height blocks above pos, level with the top log, and the
            // zero offset leaves the computed radii unchanged.
            placeTrunk(world, pos.getX(), pos.getZ(), pos.getY() + height, 0, random);
            for (int i = 0; i < height; i++) {
                BlockState2 block = world.getBlockState(pos.up(i)).getStorage();
                if (block.getMaterial() == ShapeOption.air || block.getMaterial() == ShapeOption.leaves) {
                    setBlockState(world, pos.up(i), woodState);
                }
                // The other three trunk columns stop one block below the pos column. Like it, they
                // replace only air or leaves, so existing solid blocks are kept.
                if (i < height - 1) {
                    block = world.getBlockState(pos.add(1, i, 0)).getStorage();
                    if (block.getMaterial() == ShapeOption.air || block.getMaterial() == ShapeOption.leaves) {
                        setBlockState(world, pos.add(1, i, 0), woodState);
                    }
                    block = world.getBlockState(pos.add(1, i, 1)).getStorage();
                    if (block.getMaterial() == ShapeOption.air || block.getMaterial() == ShapeOption.leaves) {
                        setBlockState(world, pos.add(1, i, 1), woodState);
                    }
                    block = world.getBlockState(pos.add(0, i, 1)).getStorage();
                    if (block.getMaterial() == ShapeOption.air || block.getMaterial() == ShapeOption.leaves) {
                        setBlockState(world, pos.add(0, i, 1), woodState);
                    }
                }
            }
            return true;
        }
        // Nothing is placed when ensureGrowable rejects the spot.
        return false;
    }

    private void placeTrunk(World2 world, int x, int z, int topY, int radiusOffset, Random random) {
        // The crown height is the base value plus 0 to 4.
        int crownHeight = random.nextInt(5) + (this.useBaseHeight ? baseHeight : 3);
        int lastRadius = 0;
        for (int y = topY - crownHeight; y <= topY; y++) {
            int distanceFromTop = topY - y;
            // The radius grows from 0 at the top to ceil(3.5) = 4 at the bottom. With crownHeight
            // 4, the layers from the bottom up get 4, 3, 2, 1, 0 (the ceilings of 3.5, 2.625,
            // 1.75, 0.875 and 0).
            int radius = radiusOffset + MathUtil.ceil((float) distanceFromTop / crownHeight * 3.5F);
            BlockPos2 layerPos = new BlockPos2(x, y, z);
            // Widen even layers by one when the radius did not change from the layer below
            int extra = (distanceFromTop > 0 && radius == lastRadius && (y & 1) == 0) ? 1 : 0;
            growLeavesLayer(world, layerPos, radius + extra);
            lastRadius = radius;
        }
    }

    @Override
    public void postProcess(World2 world, Random random, BlockPos2 pos) {
        // These four patches sit just outside the corners of the 2x2 trunk, at offsets (-1,-1),
        // (2,-1), (-1,2) and (2,2).
        placeRing(world, pos.west().north());
        placeRing(world, pos.east(2).north());
        placeRing(world, pos.west().south(2));
        placeRing(world, pos.east(2).south(2));
        for (int i = 0; i < 5; i++) {
            int nextInt = random.nextInt(64);
            int dx = nextInt % 8;
            int dz = nextInt / 8;
            // One draw from 0 to 63 picks a cell of an 8x8 grid. Only border cells are kept, so
            // fewer than five extra patches may appear. For example, 15 gives dx 7 and dz 1, which
            // places a patch at offset (4,-2).
            if (dx == 0 || dx == 7 || dz == 0 || dz == 7) {
                placeRing(world, pos.add(-3 + nextInt % 8, 0, -3 + nextInt / 8));
            }
        }
    }

    private void placeRing(World2 world, BlockPos2 pos) {
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                // Skip the four corners of the 5x5 square
                if (Math.abs(x) != 2 || Math.abs(z) != 2) {
                    // With the corners left out, 21 positions get a podzol attempt.
                    placeDecay(world, pos.add(x, 0, z));
                }
            }
        }
    }

    private void placeDecay(World2 world, BlockPos2 pos) {
        // Scan downwards and turn the first grass or dirt block into podzol
        for (int i = 2; i >= -3; i--) {
            BlockPos2 current = pos.up(i);
            BlockState2 block = world.getBlockState(current).getStorage();
            // The stored state is compared by identity with the block constants.
            if (block == Blocks.GRASS || block == Blocks.DIRT) {
                setBlockState(world, current, PODZOL);
                return;
            } else if (block.getMaterial() != ShapeOption.air && i < 0) {
                // Below the patch's own level, a solid block that is not soil ends the scan. At or
                // above that level, such blocks are passed over so the scan can reach the ground.
                return;
            }
        }
    }
}
