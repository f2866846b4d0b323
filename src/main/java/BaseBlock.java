import java.util.Random;

/**
 * A liquid (water or lava) by its level: 0 is a source, 1-7 flow thinner each step away, 8 and up
 * fall. This class is the still liquid; the flowing one ({@code PowerSpreader}) spreads. A still
 * liquid that a neighbour changes turns flowing; lava touching water sets into obsidian (a source)
 * or cobblestone.
 */
public class BaseBlock extends BlockState2 {
    /** The liquid's level, under the names its callers use. */
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 15);
    /**
     * Every alias is the same property object, so state lookups through any name agree.
     */
    public static final IntegerProperty POWER = LEVEL;
    public static final IntegerProperty VALUE_KEY = LEVEL;
    public static final IntegerProperty DATA_KEY = LEVEL;

    public BaseBlock(ShapeOption shape) {
        super(shape);
        this.setDefaultState(this.getStateContainer().getBaseState().with(LEVEL, 0));
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        this.setTickRandomly(true);
    }

    @Override
    protected TypeOption createStateContainer() {
        return new TypeOption(this, LEVEL);
    }

    @Override
    public int getMetaFromState(DataContainer state) {
        return (Integer) state.get(LEVEL);
    }

    @Override
    public DataContainer getStateFromMeta(int meta) {
        return this.getDefaultState().with(LEVEL, meta);
    }

    /** The part of the block the liquid leaves empty at a level (falling liquid fills it). */
    public static float heightFraction(int level) {
        // Levels 8 and up are falling liquid and count as level 0: 1/9. Level 7 gives 8/9.
        if (level >= 8) {
            level = 0;
        }
        return (float) (level + 1) / 9.0F;
    }

    public static float getLevelHeight(int level) {
        return heightFraction(level);
    }

    public static float asFloat(int level) {
        return heightFraction(level);
    }

    /** The still block of the liquid of this material. */
    public static BaseBlock getSettledBlock(ShapeOption shape) {
        return (BaseBlock) (shape == ShapeOption.LAVA ? Blocks.LAVA : Blocks.WATER);
    }

    /** The flowing block of the liquid of this material. */
    public static BaseBlock getFlowingBlock(ShapeOption shape) {
        return (BaseBlock) (shape == ShapeOption.LAVA ? Blocks.FLOWING_LAVA : Blocks.FLOWING_WATER);
    }

    /** Ticks between spreading steps: water 5, lava 30 (10 where it is hot). */
    public int tickDelay(World2 world) {
        if (this.shape == ShapeOption.WATER) {
            return 5;
        }
        // A world with no provider counts as not hot, so lava waits 30 ticks there.
        return world.provider != null && world.provider.isHot() ? 10 : 30;
    }

    @Override
    public int getTickDelay(World2 world) {
        return this.tickDelay(world);
    }

    /** The level of this liquid at the position, or -1 when another block is there. */
    public int getLevelAt(World2 world, BlockPos2 pos) {
        DataContainer state = world.getData(pos);
        // Compares the material, so the still and the flowing block of one liquid both report
        // their level.
        return state.getStorage().shape == this.shape ? (Integer) state.get(LEVEL) : -1;
    }

    @Override
    public void onBlockAdded(World2 world, BlockPos2 pos, DataContainer state) {
        // Lava that set into stone is gone, so no tick is scheduled for it.
        if (!this.reactsWithNeighbors(world, pos, state)) {
            world.scheduleTick(pos, this, this.tickDelay(world));
        }
    }

    /** A still liquid whose neighbour changed starts flowing again (unless lava set first). */
    @Override
    public void neighborChanged(World2 world, BlockPos2 pos, DataContainer state) {
        if (!this.reactsWithNeighbors(world, pos, state)) {
            BaseBlock flowing = getFlowingBlock(this.shape);
            // The flowing block keeps the still block's level.
            world.setBlockState(pos, flowing.getDefaultState().with(LEVEL, state.get(LEVEL)), 2);
            world.scheduleTick(pos, flowing, this.tickDelay(world));
        }
    }

    /**
     * Lava beside or under water sets: a source into obsidian, flowing lava down to level 4 into
     * cobblestone. True when it did.
     */
    public boolean reactsWithNeighbors(World2 world, BlockPos2 pos, DataContainer state) {
        if (this.shape != ShapeOption.LAVA) {
            return false;
        }
        for (Direction3 side : Direction3.values()) {
            // Every side but below counts, water above included; water only under the lava does
            // not set it.
            if (side != Direction3.DOWN && world.getData(pos.offset(side)).getStorage().shape == ShapeOption.WATER) {
                int level = (Integer) state.get(LEVEL);
                if (level == 0) {
                    // A source (level 0) turns into the FRAME block.
                    world.setBlockState(pos, Blocks.FRAME.getDefaultState());
                    this.onMix(world, pos);
                    return true;
                }
                // Levels 1 to 4 set into cobblestone; 5 to 7 and falling lava stay lava.
                if (level <= 4) {
                    world.setBlockState(pos, Blocks.COBBLESTONE.getDefaultState());
                    this.onMix(world, pos);
                    return true;
                }
            }
        }
        return false;
    }

    /** The hiss and smoke where lava and water met. */
    public void onMix(World2 world, BlockPos2 pos) {
        world.playSound(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, "random.fizz", 0.5F,
                2.6F + (world.rand.nextFloat() - world.rand.nextFloat()) * 0.8F);
        for (int i = 0; i < 8; ++i) {
            // Eight particles at random spots across the block, 1.2 above its base.
            world.spawnParticle(12, pos.getX() + Math.random(), pos.getY() + 1.2, pos.getZ() + Math.random(),
                    0.0, 0.0, 0.0);
        }
    }

    /** A ray stops at a source only when it is to hit liquids. */
    @Override
    public boolean canAccept(DataContainer state, boolean hitLiquids) {
        // Only a source stops the ray, and only when liquids are to be hit.
        return hitLiquids && (Integer) state.get(LEVEL) == 0;
    }

    @Override
    public BoundingBox getCollisionBox(World2 world, BlockPos2 pos, DataContainer state) {
        return null;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public BlockType2 getItemDropped(DataContainer state, Random random, int fortune) {
        return null;
    }

    @Override
    public int quantityDropped(Random random) {
        return 0;
    }
}
