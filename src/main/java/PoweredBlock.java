/*
 * Models a block whose powered or unpowered variant is fixed at construction and which swaps
 * itself for the other variant according to whether the world reports power at its position.
 * Neighbor changes and placement switch an unpowered instance on when power is present. Neighbor
 * changes and random ticks switch a powered instance off when power is gone, while placement in
 * that case only notifies neighbors. Each handler returns at once on remote worlds and does
 * nothing when World2.getStrings() is non-null.
 */
import java.util.Random;

public class PoweredBlock extends BlockState2 {
  private boolean powered;

  /**
   * The powered flag and full light level are set only when getStrings() is null; otherwise the
   * instance stays unpowered.
   */
  public PoweredBlock(boolean isPowered) {
    super(ShapeOption.usedV8);
    String[] strings = World2.getStrings();

    if (strings == null) {
      try {
        this.powered = isPowered;
        if (isPowered) {
          this.setLightLevel(1.0F);
        }
      } catch (WrappedException e) {
        throw asError(e);
      }
    }
  }

  @Override
  public void onNeighborChanged(World2 world, BlockPos2 pos, DataContainer state) {
    String[] strings = World2.getStrings();
    boolean flag;
    remoteCheck:
    {
      try {
        flag = world.isRemote;
        if (strings != null) {
          break remoteCheck;
        }

        if (flag) {
          return;
        }

        flag = this.powered;
      } catch (WrappedException e) {
        throw asError(e);
      }
    }

    offCheck:
    {
      keepState:
      {
        try {
          if (strings != null) {
            break offCheck;
          }

          if (!flag) {
            break keepState;
          }

          flag = world.isBlockPowered(pos);
          if (strings != null) {
            break offCheck;
          }

          if (flag) {
            break keepState;
          }

          // Powered but no longer receiving power: switch off.
          world.setBlockState(pos, Blocks.UNPOWERED_BLOCK.getDefaultState(), 2);
          if (strings != null) {
            break keepState;
          }

          return;
        } catch (WrappedException e) {
          throw asError(e);
        }
      }

      flag = this.powered;
    }

    try {
      if (strings == null) {
        if (flag) {
          return;
        }

        flag = world.isBlockPowered(pos);
      }

      if (strings != null || !flag) {
        return;
      }

      // Unpowered but now receiving power: switch on.
      world.setBlockState(pos, Blocks.POWERED_BLOCK.getDefaultState(), 2);
    } catch (WrappedException e) {
      throw asError(e);
    }
  }

  @Override
  public void onBlockAdded(World2 world, BlockPos2 pos, DataContainer state, BlockState2 oldBlock) {
    String[] strings = World2.getStrings();
    boolean flag;
    remoteCheck:
    {
      try {
        flag = world.isRemote;
        if (strings != null) {
          break remoteCheck;
        }

        if (flag) {
          return;
        }

        flag = this.powered;
      } catch (WrappedException e) {
        throw asError(e);
      }
    }

    offCheck:
    {
      keepState:
      {
        try {
          if (strings != null) {
            break offCheck;
          }

          if (!flag) {
            break keepState;
          }

          flag = world.isBlockPowered(pos);
          if (strings != null) {
            break offCheck;
          }

          if (flag) {
            break keepState;
          }

          world.notifyNeighbors(pos, this, 4);
          if (strings != null) {
            break keepState;
          }

          return;
        } catch (WrappedException e) {
          throw asError(e);
        }
      }

      flag = this.powered;
    }

    try {
      if (strings == null) {
        if (flag) {
          return;
        }

        flag = world.isBlockPowered(pos);
      }

      if (strings != null || !flag) {
        return;
      }

      world.setBlockState(pos, Blocks.POWERED_BLOCK.getDefaultState(), 2);
    } catch (WrappedException e) {
      throw asError(e);
    }
  }

  @Override
  public void randomTick(World2 world, BlockPos2 pos, DataContainer state, Random random) {
    String[] strings = World2.getStrings();
    boolean flag;
    remoteCheck:
    {
      try {
        flag = world.isRemote;
        if (strings != null) {
          break remoteCheck;
        }

        if (flag) {
          return;
        }

        flag = this.powered;
      } catch (WrappedException e) {
        throw asError(e);
      }
    }

    try {
      if (strings == null) {
        if (!flag) {
          return;
        }

        flag = world.isBlockPowered(pos);
      }

      if (strings != null || flag) {
        return;
      }

      world.setBlockState(pos, Blocks.UNPOWERED_BLOCK.getDefaultState(), 2);
    } catch (WrappedException e) {
      throw asError(e);
    }
  }

  @Override
  public BlockType2 createPickBlock(DataContainer state, Random random, int fortune) {
    // Both variants report the unpowered block here and in the two methods below, so a powered
    // instance never yields itself.
    return BlockType2.fromBlock(Blocks.UNPOWERED_BLOCK);
  }

  @Override
  public BlockType2 getItemDropped(World2 world, BlockPos2 blockPos) {
    return BlockType2.fromBlock(Blocks.UNPOWERED_BLOCK);
  }

  @Override
  public ItemStack createBlockEntity(DataContainer blockState) {
    return new ItemStack(Blocks.UNPOWERED_BLOCK);
  }

  private static WrappedException asError(WrappedException e) {
    return e;
  }
}
