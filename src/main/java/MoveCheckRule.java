/**
 * Handles a use aimed at a block face by placing a two-block door. Only the upward face is
 * accepted. When the clicked block can't be replaced, the target moves one step up. If the player
 * may edit there and the state allows placement, applyMove writes both halves and one item is
 * consumed.
 */
public class MoveCheckRule extends BlockType2 {

  private final BlockState2 state;

  public MoveCheckRule(final BlockState2 state) {
    this.state = state;
    this.setTab(CreativeTabs.DEFAULT);
  }

  @Override
  public boolean tryMove(
      final ItemStack itemstack,
      final Player2 player2,
      final World2 world2,
      BlockPos2 blockpos,
      final Direction3 direction3,
      final float x,
      final float y,
      final float z) {
    if (direction3 != Direction3.UP) {
      return false;
    }

    BlockState2 blockstate6 = world2.getStateAt(blockpos).getStorage();

    if (!blockstate6.isReplaceable(world2, blockpos)) {
      // The clicked block stays, so the door goes on top of it.
      blockpos = blockpos.offset(direction3);
    }

    boolean flag1 = player2.canEdit(blockpos, direction3, itemstack);
    // Because of &&, canPlaceAt runs only when the player may edit the spot.
    boolean flag19 = flag1 && this.state.canPlaceAt(world2, blockpos);

    if (flag19) {
      // The door faces the direction derived from the player's yaw.
      applyMove(world2, blockpos, Direction3.fromYaw(player2.yaw), this.state);
      itemstack.stackSize--;
      return true;
    }
    return false;
  }

  public static void applyMove(
      final World2 world2,
      final BlockPos2 blockpos,
      final Direction3 direction,
      final BlockState2 state) {
    BlockPos2 blockpos1 = blockpos.offset(direction.rotateRight());

    BlockPos2 blockpos2 = blockpos.offset(direction.rotateLeft());
    // i and j each count solid blocks, from 0 to 2, at the lower and upper heights of the left and
    // right columns.
    int i =
        (world2.getStateAt(blockpos2).getStorage().isSolid() ? 1 : 0)
            + (world2.getStateAt(blockpos2.up()).getStorage().isSolid() ? 1 : 0);
    int j =
        (world2.getStateAt(blockpos1).getStorage().isSolid() ? 1 : 0)
            + (world2.getStateAt(blockpos1.up()).getStorage().isSolid() ? 1 : 0);
    // flag and flag1 are true when the left or right column already holds this same state.
    boolean flag =
        world2.getStateAt(blockpos2).getStorage() == state
            || world2.getStateAt(blockpos2.up()).getStorage() == state;
    boolean flag1 =
        world2.getStateAt(blockpos1).getStorage() == state
            || world2.getStateAt(blockpos1.up()).getStorage() == state;
    boolean flag2 = false;

    // Hinge side depends on neighbouring doors first, then on which side has more solid blocks
    if (flag && !flag1) {
      flag2 = true;
    } else if (j > i) {
      // For example, with no neighbouring door, i=1 and j=2 give a right hinge, while a tie keeps
      // the left hinge.
      flag2 = true;
    }

    BlockPos2 blockpos3 = blockpos.up();
    DataContainer iblockstate =
        state.getDefaultState()
            .with(DoorBlock.FACING, direction)
            .with(
                DoorBlock.HINGE,
                flag2 ? DoorBlock.Hinge.RIGHT : DoorBlock.Hinge.LEFT);
    world2.setState(
        blockpos, iblockstate.with(DoorBlock.HALF, DoorBlock.Half.LOWER), 2);
    world2.setState(
        blockpos3, iblockstate.with(DoorBlock.HALF, DoorBlock.Half.UPPER), 2);
    // Notification comes after both halves are set, so each neighbour sees the finished pair.
    world2.notifyNeighbors(blockpos, state);
    world2.notifyNeighbors(blockpos3, state);
  }
}
