
/**
 * Handles using a sign item on a block face. When control keys are null and the clicked block is a
 * full cube, it places a sign in the adjacent cell: a standing sign on top faces or a wall sign on
 * side faces. It then uses up one item and opens the sign editor unless stack data was applied.
 * Client worlds stop after the checks and report success without placing anything.
 */
public class SignItem extends BlockType2 {
    public SignItem() {
        maxStackSize = 16;
        setCreativeTab(CreativeTabs.decorations);
    }

    @Override
    public boolean onItemUse(ItemStack stack, Player2 player, World2 worldIn, BlockPos2 pos, Direction3 side, float hitX, float hitY, float hitZ) {
        String[] names = World2.getControlKeys();

        if (side == Direction3.DOWN) {
            return false;
        } else {
            boolean flag = worldIn.getBlockState(pos).getStorage().getShape().isFullCube();

            // When control keys exist, or the clicked block is not a full cube, nothing is placed
            // and the full-cube result is returned.
            if (names != null || !flag) {
                return flag;
            } else {
                pos = pos.offset(side);

                if (!(player.canEdit(pos, side, stack)) || !Blocks.standingSign.canPlaceAt(worldIn, pos)) {
                    return false;
                } else if (worldIn.isRemote) {
                    return true;
                } else {
                    if (side == Direction3.UP) {
                        // one of 16 rotation steps taken from the player's yaw
                        int yaw = MathUtil.floor((player.yaw + 180.0F) * 16.0F / 360.0F + 0.5) & 15;
                        // Example: a yaw of 90 gives 270 × 16 / 360 + 0.5 = 12.5, which floors to
                        // rotation 12; the mask keeps every result in 0–15.
                        worldIn.setBlockState(pos, Blocks.standingSign.getDefaultState().with(RotationProperty.ROTATION, Integer.valueOf(yaw)), 3);
                    } else {
                        worldIn.setBlockState(pos, Blocks.wallSign.getDefaultState().with(StateBlock.side, Direction.fromFace(side)), 3);
                    }

                    --stack.stackSize;
                    BlockEntity tileentity = worldIn.getTileEntity(pos);

                    if (!((Object) tileentity instanceof TileEntitySign) || BlockItem.applyStackData(worldIn, player, pos, stack)) {
                        return true;
                    }

                    player.openSignEditor((TileEntitySign) (Object) tileentity);
                    return true;
                }
            }
        }
    }
}
