public class ItemMoveRule extends ItemFoodBase {
    private final BlockState2 sourceSlot;
    private final BlockState2 targetSlot;

    public ItemMoveRule(int i, float f, BlockState2 source, BlockState2 target) {
        super(i, f, false);
        sourceSlot = source;
        targetSlot = target;
    }

    // Only works on the upper face: places sourceSlot's default state above a targetSlot block and uses up one item
    @Override
    public boolean canMove(ItemStack itemstack, Player2 player, World2 world, BlockPos2 blockpos, Direction3 side, float f, float g, float h) {
        if (side != Direction3.UP) {
            return false;
        }
        // Because side is UP here, this is the same position as blockpos.up(), so permission is
        // checked where the block will go.
        BlockPos2 diag = blockpos.offset(side);
        boolean canPlace = player.canPlayerEdit(diag, side, itemstack);
        if (!canPlace) {
            return false;
        }
        // The clicked block must be the target block and the space above it must be free
        if (world.getBlockState(blockpos).getBlock() == targetSlot) {
            if (world.isAirBlock(blockpos.up())) {
                world.setBlockState(blockpos.up(), sourceSlot.getDefaultState());
                // The item is used up only when the block is actually placed.
                itemstack.stackSize--;
                return true;
            }
        }
        return false;
    }
}
