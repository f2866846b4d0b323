/**
 * The hoe: turns grass and dirt into farmland, and wears with each use.
 */
public class SmeltEvent extends BlockType2 {

    public SmeltEvent(RuleContext context) {
        this.maxStackSize = 1;
        this.setMaxDamage(context.getMaxUses());
        this.setFull3D();
        this.setCreativeTab(CreativeTabs.TOOLS);
    }

    @Override
    public boolean onItemUse(ItemStack stack, Player2 player, World2 world, BlockPos2 pos, Direction3 side, float hitX,
            float hitY, float hitZ) {
        // The bottom face never tills. Edit rights are checked on the block next to the clicked
        // face.
        if (side == Direction3.DOWN || !player.canPlayerEdit(pos.offset(side), side, stack)) {
            return false;
        }
        BlockState2 block = world.getBlockState(pos).getBlock();
        // Only grass or dirt with air directly above it turns to farmland.
        if ((block == Blocks.grass || block == Blocks.dirt) && world.isAirBlock(pos.up())) {
            // The client only reports success; the server places farmland and spends one use.
            if (!world.isRemote) {
                world.setBlockState(pos, Blocks.farmland.getDefaultState());
                stack.damageItem(1, player);
            }
            return true;
        }
        return false;
    }
}
