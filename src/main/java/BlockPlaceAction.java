/**
 * Places a fixed block state from an item stack. If the clicked block fails canSurvive the target
 * moves one step along the face direction, and a LAYERED block with under one layer is kept with
 * the direction forced to UP. After the player, stack and world checks pass, it sets the state,
 * runs the place hooks, plays the place sound and consumes one item.
 */
public class BlockPlaceAction extends BlockType2 {
  private final BlockState2 block;

  public BlockPlaceAction(BlockState2 block) {
    this.block = block;
  }

  @Override
  public boolean tryPlace(ItemStack stack, Player2 player, World2 world, BlockPos2 pos, Direction3 dir, float hitX, float hitY,
                          float hitZ) {

    DataContainer container = world.getDataContainer(pos);
    String[] flags = World2.getFlags();
    BlockState2 state = container.getStorage();

    // With the flags set, only the checks run and the placement check decides the result
    if (flags != null) {
      state.canSurvive(world, pos);
      return world.canPlaceBlock(block, pos, false, dir, null, stack);
    }

    if (state == Blocks.LAYERED && (Integer) container.get(AnonymousNode.LAYERS) < 1) {
      dir = Direction3.UP;
    } else if (!state.canSurvive(world, pos)) {
      pos = pos.offset(dir);
    }

    // An empty stack (size 0) blocks placement even when the player may place here.
    boolean flag = player.canPlaceAt(pos, dir, stack) && stack.stackSize != 0;

    if (flag) {
      flag = world.canPlaceBlock(block, pos, false, dir, null, stack);
      if (flag) {
        DataContainer placed = block.getPlacementState(world, pos, dir, hitX, hitY, hitZ, 0, player);
        flag = world.setBlockState(pos, placed, 3);
        if (flag) {
          DataContainer container2 = world.getDataContainer(pos);
          // The block is read back after setting it, and the item and block hooks run only when it
          // is this block.
          if (container2.getStorage() == this.block) {
            BlockItem.onPlace(world, player, pos, stack);
            container2.getStorage().onPlaced(world, pos, container2, player, stack);
          }

          world.playSound((float) pos.getX() + 0.5F, (float) pos.getY() + 0.5F, (float) pos.getZ() + 0.5F,
                          this.block.soundType.getPlaceSound(), (this.block.soundType.getPitchRandom() + 1.0F) / 2.0F,
                          this.block.soundType.getVolume() * 0.8F);
          // Exactly one item is used, and only after a placement that succeeded.
          stack.stackSize--;
          return true;
        }
      }
    }
    return false;
  }
}
