/**
 * The furnace block: it faces away from the player who placed it, holds its {@link TileEntityFurnace}
 * (which the world ticks), opens the furnace container on use, and glows while its fire burns (lit).
 */
public class FurnaceBlock extends Block2 {

    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    public FurnaceBlock() {
        super(ShapeOption.unsmoothedHard);
        this.isContainer = true;
        this.setDefaultState(this.getStateContainer().getBaseState().with(FACING, Direction3.NORTH).with(LIT, false));
    }

    @Override
    protected TypeOption createStateContainer() {
        return new TypeOption(this, FACING, LIT);
    }

    @Override
    public int getMetaFromState(DataContainer state) {
        // Facing's horizontal index (0-3) takes bits 0-1 and lit takes bit 2: index 2 while lit
        // gives 6.
        return ((Direction3) state.get(FACING)).horizontalIndex() | ((Boolean) state.get(LIT) ? 4 : 0);
    }

    @Override
    public DataContainer getStateFromMeta(int meta) {
        // This round trip holds only if fromYaw maps index × 90 degrees back to the direction that
        // horizontalIndex gave.
        return this.getDefaultState().with(FACING, Direction3.fromYaw((meta & 3) * 90.0D)).with(LIT, (meta & 4) != 0);
    }

    @Override
    public DataContainer onBlockPlaced(World2 world, BlockPos2 pos, Direction3 facing, float hitX, float hitY,
            float hitZ, int meta, Entity2 placer) {
        // placer must not be null. The block faces opposite the placer's facing, so it looks back
        // at them.
        return this.getDefaultState().with(FACING, placer.getHorizontalFacing().getOpposite());
    }

    @Override
    public int getLightLevel(DataContainer state) {
        // Light level 13 while lit, 0 otherwise.
        return (Boolean) state.get(LIT) ? 13 : 0;
    }

    @Override
    public void onBlockAdded(World2 world, BlockPos2 pos, DataContainer state) {
        // A tile entity is made only when none of the right type is there, so an existing one
        // keeps its contents.
        if (!(world.getTileEntity(pos) instanceof TileEntityFurnace)) {
            world.setTileEntity(pos, new TileEntityFurnace());
        }
    }

    @Override
    public boolean onUse(World2 world, BlockPos2 pos, DataContainer state, Player2 player, Direction3 side,
            float hitX, float hitY, float hitZ) {
        // On the client, or with no furnace tile entity, use still returns true and opens nothing.
        if (world.isClient || !(world.getTileEntity(pos) instanceof TileEntityFurnace furnace)) {
            return true;
        }
        player.openScreen(new UseScreen(world, pos) {
            @Override
            public Container2 createContainer(PlayerInventory inventory, Player2 user) {
                // Captures the furnace tile entity found above.
                return new FurnaceContainer(inventory, furnace);
            }

            @Override
            public String getName() {
                return "furnace";
            }
        });
        return true;
    }

    /** The furnace's tile entity lights or puts out the block as its fire starts or goes out. */
    public static void setLit(World2 world, BlockPos2 pos, boolean lit) {
        DataContainer state = world.getBlockState(pos);
        // Only a furnace whose lit value differs is changed, so an unchanged block isn't
        // rewritten.
        if (state.getStorage() instanceof FurnaceBlock && (Boolean) state.get(LIT) != lit) {
            world.setBlockState(pos, state.with(LIT, lit), 3);
        }
    }
}
