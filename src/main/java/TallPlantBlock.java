import java.util.Arrays;
import java.util.EnumSet;

/**
 * The two-block-high plant ("double_plant", {@link Blocks#ore}): a lower half on grass or dirt under an upper half,
 * both of one kind ({@link #VARIANT}, metadata 0 to 5; the upper half adds 8). The upper half stays while the lower
 * one is under it.
 */
public class TallPlantBlock extends Block {
    public static final EnumSetBase VARIANT = new EnumSetBase("variant", Material$MaterialType.class,
            Arrays.asList(Material$MaterialType.values()));
    public static final EnumSetBase HALF = new EnumSetBase("half", DoorBlock.Half.class, EnumSet.allOf(DoorBlock.Half.class));

    public TallPlantBlock() {
        super(ShapeOption.shortLayeredView);
    }

    @Override
    protected BlockState2.TypeOption createStateContainer() {
        return new BlockState2.TypeOption(this, HALF, VARIANT);
    }

    @Override
    public DataContainer getStateFromMeta(int meta) {
        // Bit 8 picks the half and the low three bits the kind: meta 10 is the upper half of kind
        // 2.
        return this.getDefaultState().with(HALF, (meta & 8) != 0 ? DoorBlock.Half.UPPER : DoorBlock.Half.LOWER)
                .with(VARIANT, Material$MaterialType.of(meta & 7));
    }

    @Override
    public int getMetaFromState(DataContainer state) {
        // The inverse of getStateFromMeta: the upper half of kind 3 gives 8 | 3 = 11.
        return (state.get(HALF) == DoorBlock.Half.UPPER ? 8 : 0) | ((Material$MaterialType) state.get(VARIANT)).getMeta();
    }

    @Override
    public boolean canSurvive(World2 world, BlockPos2 pos, DataContainer container) {
        // The upper half lives only while this block is directly under it. The lower half goes by
        // the parent's rule.
        return container.get(HALF) == DoorBlock.Half.UPPER ? world.getContainer(pos.down()).getStorage() == this
                : super.canSurvive(world, pos, container);
    }

    /** Whether a plant can go here: the lower half's spot fits a plant and the upper half's is air. */
    public boolean canReplace(World2 world, BlockPos2 pos) {
        // Only the two spots are checked: the ground under the lower half is left to canPlaceAt.
        return this.canPlaceAt(world, pos) && world.isAir(pos.up());
    }

    /** Sets the plant of the kind: its lower half at the spot and its upper half over it. */
    public void setBlock(World2 world, BlockPos2 pos, Material$MaterialType type, int flags) {
        DataContainer lower = this.getDefaultState().with(VARIANT, type).with(HALF, DoorBlock.Half.LOWER);
        // The lower half is set first, so the upper half has its lower half under it when it is
        // set.
        world.setBlockState(pos, lower, flags);
        world.setBlockState(pos.up(), lower.with(HALF, DoorBlock.Half.UPPER), flags);
    }
}
