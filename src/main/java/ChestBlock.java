/**
 * The chest block: using it opens its chest ({@link TileEntityChest}, made when the block is set or on first use), joined
 * with a chest beside it into one large chest ({@link ConcatenatedList}, the west or north one first).
 */
public class ChestBlock extends BlockState2 {

    public ChestBlock() {
        super(ShapeOption.lockedLight);
    }

    @Override
    public boolean onUse(World2 world, BlockPos2 pos, DataContainer data, Player2 player, Direction3 side,
            float hitX, float hitY, float hitZ) {
        // The client only reports the use as handled; the screen is opened on the server.
        if (world.isClient) {
            return true;
        }
        SlotList chest = getChest(world, pos);
        // Neighbours are checked in a fixed order. Only the first chest found is joined; any
        // others are ignored.
        for (Direction3 facing : new Direction3[] {Direction3.WEST, Direction3.NORTH, Direction3.EAST, Direction3.SOUTH}) {
            BlockPos2 next = pos.offset(facing);
            if (world.getBlockState(next).getBlock() == this) {
                SlotList other = getChest(world, next);
                // A west or north neighbour goes first, so both halves of a pair list their
                // contents in the same order.
                boolean first = facing == Direction3.WEST || facing == Direction3.NORTH;
                // The large chest's name key is "container.chestDouble".
                chest = new ConcatenatedList("container.chestDouble", first ? other : chest, first ? chest : other);
                break;
            }
        }
        // A final copy, for the anonymous screen to capture.
        SlotList opened = chest;
        player.openScreen(new UseScreen(world, pos) {
            @Override
            public Container2 createContainer(PlayerInventory inventory, Player2 user) {
                return opened.createIterator(inventory, user);
            }

            @Override
            public String getName() {
                return opened.getFirstDescription();
            }
        });
        return true;
    }

    /** A chest set in the world gets its contents at once (the bonus chest fills it as it is placed). */
    @Override
    public void onBlockAdded(World2 world, BlockPos2 pos, DataContainer state) {
        getChest(world, pos);
    }

    private static TileEntityChest getChest(World2 world, BlockPos2 pos) {
        // Anything else stored at the spot is replaced by a new chest.
        if (world.getTileEntity(pos) instanceof TileEntityChest chest) {
            return chest;
        }
        TileEntityChest chest = new TileEntityChest();
        world.setTileEntity(pos, chest);
        return chest;
    }
}
