/*
 * An item with sixteen metadata subtypes, each mapped through ConfigValue3.fromMeta to a variant
 * whose name also suffixes the unlocalized name. Used on a block, the PRIMARY variant runs
 * applyBonemeal, and the SECONDARY variant places a CRYSTAL block against a side face of a READY
 * CROPS block. Used on a ColorUtil entity, the item recolors it. Each successful use lowers
 * stackSize by one, except a CRYSTAL placement in creative mode.
 */
import java.util.List;

public class DyeItem extends BlockType2
{
  public static final int[] dyeColors = { 1973019, 11743532, 3887386, 5320730, 2437522, 8073150, 2651799, 11250603, 4408131, 14188952, 4312372, 14602026, 6719955, 12801229, 15435844, 15790320 };

  public DyeItem()
  {
    setHasSubtypes(true);
    setMaxDamage(0);
    setCreativeTab(CreativeTabs.misc);
  }

  @Override
  public String getUnlocalizedName(ItemStack stack)
  {
    // For example, metadata 3 yields the base name, a dot, then the name of fromMeta(3).
    int i = stack.getMetadata();
    return super.getUnlocalizedName() + "." + ConfigValue3.fromMeta(i).getName();
  }

  @Override
  public boolean onItemUse(ItemStack stack, Player2 player, World2 worldIn, BlockPos2 pos, Direction3 facing, float hitX, float hitY, float hitZ)
  {
    // The placement check is against the neighbouring position the face points to, not the clicked
    // block.
    if (!player.mayPlace(pos.offset(facing), facing, stack))
      return false;
    ConfigValue3 enumdyecolor = ConfigValue3.fromMeta(stack.getMetadata());

    if (enumdyecolor == ConfigValue3.PRIMARY)
    {
      if (applyBonemeal(stack, worldIn, pos))
      {
        // Only the server plays the event, but both sides report success.
        if (!worldIn.isRemote)
          worldIn.playEvent(2005, pos, 0);
        return true;
      }
    }
    else if (enumdyecolor == ConfigValue3.SECONDARY)
    {
      DataContainer iblockstate = worldIn.getContainer(pos);
      BlockState2 block = iblockstate.getStorage();

      if ((block == Blocks.CROPS) && (iblockstate.get(StateTypes.ACTIVE) == StateTypes.Candidate.READY))
      {
        // Only the four side faces can hold the placed block.
        if ((facing == Direction3.DOWN) || (facing == Direction3.UP))
        {
          return false;
        }
        BlockPos2 blockpos = pos.offset(facing);

        // An occupied neighbour still returns true, so the use counts as handled with nothing
        // placed or consumed.
        if (worldIn.isAirBlock(blockpos))
        {
          DataContainer iblockstate1 = Blocks.CRYSTAL.getStateForPlacement(worldIn, blockpos, facing, hitX, hitY, hitZ, 0, player);
          worldIn.setBlockState(blockpos, iblockstate1, 2);

          if (player.abilities.creativeMode)
          {
            return true;
          }

          --stack.stackSize;
          return true;
        }

        return true;
      }
    }

    return false;
  }

  public static boolean applyBonemeal(ItemStack stack, World2 worldIn, BlockPos2 target)
  {
    DataContainer iblockstate = worldIn.getContainer(target);

    if ((iblockstate.getStorage() instanceof SpawnRule))
    {
      SpawnRule ibonemealreward = (SpawnRule)iblockstate.getStorage();

      // canSpawn runs on both sides, so a client also returns true. Only the server spawns and
      // decrements, and it decrements even when shouldSpawn declines.
      if (ibonemealreward.canSpawn(worldIn, target, iblockstate, worldIn.isRemote))
      {
        if (!worldIn.isRemote)
        {
          if (ibonemealreward.shouldSpawn(worldIn, worldIn.rand, target, iblockstate))
            ibonemealreward.spawn(worldIn, worldIn.rand, target, iblockstate);
          --stack.stackSize;
        }

        return true;
      }
    }

    return false;
  }

  public static void spawnBonemealParticles(World2 worldIn, BlockPos2 pos, int amount)
  {
    // An amount of 0 means the default of 15 particles.
    if (amount == 0)
    {
      amount = 15;
    }

    BlockState2 block = worldIn.getContainer(pos).getStorage();

    // Blocks of the subclassedDefault type get neither growth nor particles.
    if (block.getType() != ShapeOption.subclassedDefault)
    {
      block.grow(worldIn, pos);

      for (int i = 0; i < amount; ++i)
      {
        // Each particle gets a small Gaussian velocity and a random spot in the block cell, with
        // its height scaled by getOffset().
        double d0 = random.nextGaussian() * 0.02D;
        double d1 = random.nextGaussian() * 0.02D;
        double d2 = random.nextGaussian() * 0.02D;
        worldIn.spawnParticle(ParticleType.HAPPY_VILLAGER, pos.getX() + random.nextFloat(), pos.getY() + random.nextFloat() * block.getOffset(), pos.getZ() + random.nextFloat(), d0, d1, d2, new int[0]);
      }
    }
  }

  @Override
  public boolean itemInteractionForEntity(ItemStack stack, Player2 playerIn, Entity2 target)
  {
    if ((target instanceof ColorUtil))
    {
      ColorUtil entitysheep = (ColorUtil)target;
      ConfigValue3 enumdyecolor = ConfigValue3.fromMeta(stack.getMetadata());

      // Nothing changes when hasColor is true or the color already matches, yet the interaction
      // still returns true.
      if ((!entitysheep.hasColor()) && (entitysheep.getColor() != enumdyecolor))
      {
        entitysheep.setColor(enumdyecolor);
        --stack.stackSize;
      }

      return true;
    }

    return false;
  }

  @Override
  public void getSubItems(BlockType2 itemIn, CreativeTabs tab, List subItems)
  {
    // This adds one stack for each metadata value 0 to 15.
    for (int i = 0; i < 16; ++i)
      subItems.add(new ItemStack(itemIn, 1, i));
  }
}
