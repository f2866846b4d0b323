/*
 * Grows a large tree at a position once the chosen height fits the site. It first places a leaf
 * crown at the top. It then adds branches with small leaf clusters, stepping downward from near
 * the top. Last, it fills a main column plus north, south and south-east columns, hanging random
 * vines on their faces.
 */
import java.util.Random;

public class CanopyFeature extends AbstractFeature {
  public CanopyFeature(boolean notify, int minimumHeight, int height, DataContainer trunk,
      DataContainer leaves) {
    super(notify, minimumHeight, height, trunk, leaves);
  }

  @Override
  public boolean generate(World2 world, Random rand, BlockPos2 position) {
    int treeHeight = this.calculateHeight(rand);
    if (!this.canGrowAt(world, rand, position, treeHeight)) {
      return false;
    }
    // Places three leaf layers at the top of the trunk, with placeRoot's third argument 5 two below
    // the top, 4 one below, and 3 at the top.
    placeCrown(world, position.up(treeHeight), 2);
    // Starts the first branch 2 to 5 blocks below the top; with y 64 and height 20 that is 79 to
    // 82.
    int baseY = position.getY() + treeHeight - 2 - rand.nextInt(4);

    // Branches with leaf clusters, stepping down until half the trunk height
    while (baseY > position.getY() + treeHeight / 2) {
      float angle = rand.nextFloat() * ((float) Math.PI) * 2.0F;
      int centerX = position.getX() + (int) (MathHelper.cos(angle) * 4.0F + 0.5F);
      int centerZ = position.getZ() + (int) (MathHelper.sin(angle) * 4.0F + 0.5F);
      // Walks outward 0 to 4 blocks, rising one block every two steps, from baseY-3 to baseY-1;
      // the coordinates from offset 4 are left in centerX/centerZ as the cluster centre.
      for (int offset = 0; offset < 5; offset++) {
        // Adding 1.5 before the int cast shifts the truncation, so cosine 1 at offset 4 gives 5.5
        // and lands 5 blocks out.
        centerX = position.getX() + (int) (MathHelper.cos(angle) * (float) offset + 1.5F);
        centerZ = position.getZ() + (int) (MathHelper.sin(angle) * (float) offset + 1.5F);
        this.setBlockState(world, new BlockPos2(centerX, baseY - 3 + offset / 2, centerZ), this.trunkState);
      }

      int radiusLimit = 1 + rand.nextInt(2);
      int topY = baseY;
      // offsetFromTop runs from -radiusLimit to 0, so the third argument shrinks upward;
      // radiusLimit 2 gives 3, 2, 1 from baseY-2 to baseY.
      for (int leafY = topY - radiusLimit; leafY <= topY; leafY++) {
        int offsetFromTop = leafY - topY;
        this.placeLeaves(world, new BlockPos2(centerX, leafY, centerZ), 1 - offsetFromTop);
      }
      // Each next branch sits 2 to 5 blocks lower.
      baseY -= 2 + rand.nextInt(4);
    }

    for (int index = 0; index < treeHeight; index++) {
      BlockPos2 trunkPos = position.up(index);
      // Only replaceable blocks become trunk, so existing solid blocks keep their place and get no
      // vines.
      if (this.isReplaceable(world.getBlockState(trunkPos).getStorage())) {
        this.setBlockState(world, trunkPos, this.trunkState);
        // The ground-level layer never gets vines.
        if (index > 0) {
          maybePlaceState(world, rand, trunkPos.west(), VineBlock.EAST);
          maybePlaceState(world, rand, trunkPos.east(), VineBlock.WEST);
        }
      }
      // The three side columns stop one block below the main column's top.
      if (index < treeHeight - 1) {
        BlockPos2 northPos = trunkPos.north();
        if (this.isReplaceable(world.getBlockState(northPos).getStorage())) {
          this.setBlockState(world, northPos, this.trunkState);
          if (index > 0) {
            maybePlaceState(world, rand, northPos.north(), VineBlock.SOUTH);
            maybePlaceState(world, rand, northPos.east(), VineBlock.WEST);
          }
        }

        BlockPos2 diagPos = trunkPos.south().east();
        if (this.isReplaceable(world.getBlockState(diagPos).getStorage())) {
          this.setBlockState(world, diagPos, this.trunkState);
          if (index > 0) {
            maybePlaceState(world, rand, diagPos.north(), VineBlock.SOUTH);
            maybePlaceState(world, rand, diagPos.south(), VineBlock.NORTH);
          }
        }

        BlockPos2 southPos = trunkPos.south();
        if (this.isReplaceable(world.getBlockState(southPos).getStorage())) {
          this.setBlockState(world, southPos, this.trunkState);
          if (index > 0) {
            maybePlaceState(world, rand, southPos.west(), VineBlock.EAST);
            maybePlaceState(world, rand, southPos.south(), VineBlock.NORTH);
          }

        }
      }
    }
    return true;
  }

  private void maybePlaceState(World2 world, Random rand, BlockPos2 position, BooleanProperty side) {
    // nextInt(3) > 0 holds for 1 and 2, so a vine is tried two times in three, and only into air.
    boolean canPlace = rand.nextInt(3) > 0;
    if (canPlace && world.isAirBlock(position)) {
      this.setBlockState(world, position, Blocks.VINE.getDefaultState().with(side, true));
    }
  }

  /**
   * Three layers, from two below the given position up to it.
   */
  private void placeCrown(World2 world, BlockPos2 position, int baseRadius) {
    int offset = 2;
    for (int dy = -offset; dy <= 0; dy++) {
      placeRoot(world, position.up(dy), baseRadius + 1 - dy);
    }
  }
}
