
/**
 * Beacon block whose tile entity is a TileEntityBeacon. Use opens the beacon screen, and breaking
 * the block refreshes the beacon.
 */
public class BeaconBlock extends AbstractSideConnector {


    public BeaconBlock()
    {
        super(ShapeOption.BEACON, ConfigSource.DEFAULT);
        this.setHardness(3.0F);
        this.setCreativeTab(CreativeTabs2.MISC);
    }


    @Override
    public TileEntity2 createNewTileEntity(World2 worldIn, int meta)
    {
        // The cast goes through Object so the compiler accepts it whatever the declared link
        // between the two types, and the type is checked only at run time.
        return (TileEntity2) (Object) new TileEntityBeacon();
    }



    @Override
    public boolean onBlockActivated(World2 worldIn, BlockPos2 pos, DataContainer state, Player2 playerIn, Direction3 side, float hitX, float hitY, float hitZ) {
        boolean local36 = worldIn.isRemote;
        java.lang.String[] debugSignature = worldIn.getFlags();
        boolean rtrn;
        // Every branch returns true except this one, which returns isRemote as it is.
        if (debugSignature != null) {
            rtrn = local36;
        } else if (local36) {
            rtrn = true;
        } else {
            final TileEntity2 tileentity = worldIn.getTileEntity(pos);
            boolean rtrn2;
            // If the tile entity is missing or not a beacon, the use still counts as handled but
            // nothing opens.
            if ((debugSignature != null) || ((Object) tileentity instanceof TileEntityBeacon)) {
                playerIn.displayGUI((InventoryHolder) (TileEntityBeacon) (Object) tileentity);
                playerIn.triggerStat(CommandRegistry.BEACON_INTERACTION);
                rtrn2 = true;
            } else {
                rtrn2 = true;
            }
            rtrn = rtrn2;
        }
        return rtrn;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public int getRenderType() {
        return 3;
    }


    @Override
    public ActionType getMobilityFlag() {
        return ActionType.BLOCK;
    }

    @Override
    public void harvestBlock(World2 worldIn, BlockPos2 pos, DataContainer state, Entity2 player, ItemStack stack) {
        java.lang.String[] debugSignature = worldIn.getFlags();
        super.harvestBlock(worldIn, pos, state, player, stack);

        // The name is copied only when the harvesting stack carries a tag compound, and only after
        // the parent harvest has run.
        if (stack.hasTagCompound()) {
            TileEntity2 tileentity = worldIn.getTileEntity(pos);

            if ((debugSignature != null) || ((Object) tileentity instanceof TileEntityBeacon)) {
                ((TileEntityBeacon) (Object) tileentity).setName(stack.getTagCompound());
            }
        }
    }

    @Override
    public void breakBlock(World2 worldIn, BlockPos2 pos, DataContainer state, BlockState2 neighbor) {
        java.lang.String[] debugSignature = worldIn.getFlags();
        final TileEntity2 tileentity = worldIn.getTileEntity(pos);

        if ((debugSignature != null) || ((Object) tileentity instanceof TileEntityBeacon)) {
            ((TileEntityBeacon) (Object) tileentity).updateBeacon();
            // Block event 1 with parameter 0 is queued for this position.
            worldIn.addBlockEvent(pos, this, 1, 0);
        }

    }


    /**
     * The column scan runs on Scheduler.EXECUTOR. Each beacon update is then queued back through
     * the world's scheduleTask, so the world must implement TickingTask or the cast fails.
     */
    public static void scheduleUpdate(World2 world, BlockPos2 pos) {
        Scheduler.EXECUTOR.submit(() -> propagateUpdate(world, pos));
    }

    private static void propagateUpdate(World2 world, BlockPos2 start) {
        final WorldRegion state = world.getChunkFromBlockCoords(start);
        java.lang.String[] debugSignature = world.getFlags();

        // This scans straight down from the block under start to y = 0 and stops at the first
        // position the start's WorldRegion rejects. For example, a start at y = 10 checks 9, 8 and
        // so on.
        for (int y = start.getY() - 1; y >= 0; y--)
        {
            BlockPos2 pos = new BlockPos2(start.getX(), y, start.getZ());

            if (state.test(pos)) {
                DataContainer state2 = world.getContainer(pos);
                if ((debugSignature == null) && (state2.getStorage() == Blocks2.BEACON)) {
                    ((TickingTask)world).scheduleTask(() -> updateBeaconAt(world, pos));
                }
            } else {
                break;
            }
            if (debugSignature != null)
                break;
        }
    }

    private static void updateBeaconAt(World2 world, BlockPos2 pos) {
        java.lang.String[] debugSignature = world.getFlags();
        final TileEntity2 tileentity = world.getTileEntity(pos);

        if ((debugSignature != null) || ((Object) tileentity instanceof TileEntityBeacon)) {
            ((TileEntityBeacon) (Object) tileentity).updateBeacon();
            world.addBlockEvent(pos, Blocks2.BEACON, 1, 0);
        }
    }
}
