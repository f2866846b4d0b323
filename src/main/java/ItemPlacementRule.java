public class ItemPlacementRule extends BlockType2 {
    private final BlockState2 placed;
    private final BlockState2 expected;

    public ItemPlacementRule(BlockState2 placed, BlockState2 expected) {
        this.placed = placed;
        this.expected = expected;
        this.setCreativeTab(CreativeTabs.MATERIALS);
    }

    // Places the block on top of the clicked block when that block is the expected one and the space above is free.
    @Override
    public boolean execute(ItemStack stack, Player2 player, World2 world, BlockPos2 pos, Direction3 facing, float hitX, float hitY, float hitZ) {
        if (facing != Direction3.UP) {
            return false;
        } else if (!player.canPlayerEdit(pos.offset(facing), facing, stack)) {
            return false;
        } else if (world.getBlockState(pos).getBlock() != this.expected) {
            return false;
        } else if (!world.isAirBlock(pos.up())) {
            return false;
        } else {
            world.setBlockState(pos.up(), this.placed.getDefaultState());
            // One item is consumed only after a successful placement. Every rejected case leaves
            // the stack unchanged.
            --stack.stackSize;
            return true;
        }
    }
}
