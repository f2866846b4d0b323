import java.util.Random;

/**
 * A crop: a plant on farmland that ages from 0 to 7 on random ticks while it has light, drops its
 * seed while young and its crop (with some seeds) once grown.
 */
public class BaseBehavior extends Block implements SpawnRule {
    /** The crop's age: 7 is fully grown. */
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 7);

    public BaseBehavior() {
        super(ShapeOption.shortLayeredView);
        this.setDefaultState(this.getStateContainer().getBaseState().with(AGE, 0));
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.25F, 1.0F);
        this.setCreativeTab(null);
    }

    @Override
    protected TypeOption createStateContainer() {
        return new TypeOption(this, AGE);
    }

    @Override
    public int getMetaFromState(DataContainer state) {
        return (Integer) state.get(AGE);
    }

    @Override
    public DataContainer getStateFromMeta(int meta) {
        // Masking keeps the age within 0 to 7.
        return this.getDefaultState().with(AGE, meta & 7);
    }

    /** Crops stand on farmland only. */
    @Override
    public boolean isSupportBlock(BlockState2 state) {
        // An identity check against the farmland block.
        return state == Blocks.farmland;
    }

    /** A random tick: an unsupported crop drops; one with light 9 or more above it may age one step. */
    @Override
    public void tick(World2 world, BlockPos2 pos, DataContainer state, Random random) {
        super.tick(world, pos, state, random);
        // The super tick may have dropped an unsupported crop; stop if the block here is no longer
        // this state.
        if (world.getBlockState(pos) != state) {
            return;
        }
        int packed = world.getLightLevel(pos.up(), 0);
        // Two 4-bit levels packed at bits 20-23 and 4-7; the larger counts. 0x00900030 gives 9 and
        // 3, so 9.
        int light = Math.max(packed >> 20 & 15, packed >> 4 & 15);
        int age = (Integer) state.get(AGE);
        // With light 9 or more, a 1 in 13 chance per random tick.
        if (light >= 9 && age < 7 && random.nextInt(13) == 0) {
            world.setBlockState(pos, state.with(AGE, age + 1), 2);
        }
    }

    /** Bone meal takes to a crop that is not yet grown. */
    @Override
    public boolean canSpawn(World2 world, BlockPos2 pos, DataContainer state, boolean remote) {
        return (Integer) state.get(AGE) < 7;
    }

    @Override
    public boolean trySpawn(World2 world, Random random, BlockPos2 pos, DataContainer state) {
        return true;
    }

    /** Bone meal ages the crop two to five steps, up to grown. */
    @Override
    public void spawn(World2 world, Random random, BlockPos2 pos, DataContainer state) {
        // Adds 2 to 5 steps, capped at 7: age 4 rolling 3 gives 9, stored as 7.
        int age = Math.min(7, (Integer) state.get(AGE) + 2 + random.nextInt(4));
        world.setBlockState(pos, state.with(AGE, age), 2);
    }

    /** The seed, dropped by a young crop. */
    public BlockType2 getRenderLayer() {
        return this.getRenderMaterial();
    }

    /** The seed under the name a crop that drops something fixed overrides. */
    public BlockType2 getRenderMaterial() {
        return BlockType2.fromBlock(this);
    }

    /** The crop, dropped once grown. */
    public BlockType2 getBlockType() {
        return Blocks2.CROP;
    }

    @Override
    public BlockType2 getItemDropped(DataContainer state, Random random, int fortune) {
        // Grown crops drop the crop, younger ones the seed.
        return (Integer) state.get(AGE) == 7 ? this.getBlockType() : this.getRenderLayer();
    }

    @Override
    public void dropBlockAsItemWithChance(World2 world, BlockPos2 pos, DataContainer state, float chance,
            int fortune) {
        this.wander(world, pos, state, chance, fortune);
    }

    /** The drops: the crop or seed, and once grown up to 3 (plus fortune) more seeds. */
    public void wander(World2 world, BlockPos2 pos, DataContainer data, float chance, int radius) {
        // The base drop gets fortune 0; the fortune value only adds extra seed tries below.
        super.dropBlockAsItemWithChance(world, pos, data, chance, 0);
        if (!world.isRemote && (Integer) data.get(AGE) >= 7) {
            for (int i = 0; i < 3 + radius; ++i) {
                // Each of the 3 + fortune tries drops a seed with chance 8 in 15.
                if (world.rand.nextInt(15) <= 7) {
                    this.dropStack(world, pos, new ItemStack(this.getRenderLayer(), 1, 0));
                }
            }
        }
    }
}
