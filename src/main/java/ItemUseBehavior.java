/**
 * Block with the standard shape, placed in the blocks creative tab; when used on the server, it
 * opens a UseScreen for the player and records a use stat.
 */
public class ItemUseBehavior extends BlockState2 {
   public ItemUseBehavior() {
      super(ShapeOption.STANDARD);
      this.setCreativeTab(CreativeTabs.BLOCKS);
   }

   @Override
   public boolean onUse(World2 world, BlockPos2 pos, DataContainer data, Player2 player, Direction3 direction, float hitX, float hitY, float hitZ) {
      String[] flags = World2.getFlags();
      if (flags != null) {
         return world.isClient;
      } else if (world.isClient) {
         return true;
      } else {
         player.openScreen(new UseScreen(world, pos));
         player.addStat(CommandRegistry.BLOCK_USE);
         return true;
      }
   }
}
