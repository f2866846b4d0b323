import java.util.Random;

public class Block extends BlockState2 {

    public Block() {
        this(ShapeOption.DEFAULT);
    }

    public Block(ShapeOption shape) {
        this(shape, shape.getSettings());
    }

    public Block(ShapeOption shape, ConfigSource settings) {
        super(shape, settings);

        // Random ticks call updateState, which replaces the block once its support is gone.
        setTickRandomly(true);

        float size = 0.2f;

        // With size 0.2 the bounds run from 0.3 to 0.7 in x and z, and 0.6 high.
        setBlockBounds(0.5f - size, 0.0f, 0.5f - size, 0.5f + size, size * 3.0f, 0.5f + size);

        setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public boolean canPlaceAt(World2 world, BlockPos2 pos) {
        String[] flags = World2.lookup();
        // With a null lookup, the inherited check must also see a support block directly below.
        boolean flag = super.canPlaceAt(world, pos);
        if (flags == null) {
            if (flag) {
                flag = isValidGround(world.getContainer(pos.down()).getStorage());
            }
        }
        if (flags == null) {
            if (flag) {
                return true;
            }
        }

        return flag;
    }

    /** The flower kinds, the states of the flower block (registered with this property). */
    public static final EnumSetBase<EntityRef> KIND = new EnumSetBase<>("type", EntityRef.class,
            java.util.EnumSet.allOf(EntityRef.class));

    /** The property holding the flower's kind. */
    public EnumSetBase<EntityRef> getTypeProperty() {
        return KIND;
    }

    /** Whether the plant in the state can stay at the position (the name the flower placer uses). */
    public boolean canPlaceAt(World2 world, BlockPos2 pos, DataContainer state) {
        return this.canBlockStay(world, pos, state);
    }

    public boolean isSupportBlock(BlockState2 state) {

        String[] flags = World2.lookup();
        // BLOCK_A always counts as support. BLOCK_B and BLOCK_C count only when lookup is null.
        if (state == Blocks.BLOCK_A) {
            return true;
        }
        if (flags == null) {
            if (state == Blocks.BLOCK_B) {
                return true;
            }
            if (state == Blocks.BLOCK_C) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onBlockAdded(World2 world, BlockPos2 pos, DataContainer container, BlockState2 state) {
        super.onBlockAdded(world, pos, container, state);
        updateState(world, pos, container);
    }

    @Override
    public void tick(World2 world, BlockPos2 pos, DataContainer container, Random random) {
        updateState(world, pos, container);
    }

    /** A neighbour changed: the plant checks its ground as when it is set. */
    @Override
    public void onNeighborChanged(World2 world, BlockPos2 pos, DataContainer container, BlockState2 neighbor) {
        super.onNeighborChanged(world, pos, container, neighbor);
        updateState(world, pos, container);
    }

    public void updateState(World2 world, BlockPos2 pos, DataContainer container) {

        String[] pattern2 = World2.lookup();
        boolean supported = shouldUpdate(world, pos, container);
        // Nothing changes when lookup is non-null or the block below still supports it.
        if (pattern2 != null || supported) {
            return;
        }
        // Neighbors are updated first, then this position becomes BLOCK_D's default state.
        updateNeighbors(world, pos, container, 0);
        world.setBlockState(pos, Blocks.BLOCK_D.getDefaultState(), 0x3);
    }

    public boolean shouldUpdate(World2 world, BlockPos2 pos, DataContainer container) {
        // Support is judged only by the block directly below.
        return canSurvive(world, pos, container);
    }

    /** Whether the plant can stay at the position: by default, whether the block below supports it. */
    public boolean canSurvive(World2 world, BlockPos2 pos, DataContainer container) {
        return canStay(world, pos, container);
    }

    public boolean canStay(World2 world, BlockPos2 pos, DataContainer container) {
        return isValidGround(world.getContainer(pos.down()).getStorage());
    }

    /** Whether the plant may be set on the block (the name the lily pad uses). */
    public boolean isValidGround(BlockState2 block) {
        return isSupportBlock(block);
    }

    /** Whether the plant may stand on the block (the name the mushroom uses). */
    public boolean isSolidMaterial(BlockState2 block) {
        return isSupportBlock(block);
    }

    @Override
    public BoundingBox getCollisionBox(World2 world, BlockPos2 pos, DataContainer container) {
        return null;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public ActionType getPushReaction() {
        return ActionType.BLOCK;
    }
}
