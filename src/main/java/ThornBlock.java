/*
 * A small block that randomly spreads copies of itself nearby and, through the spawn hooks, tries
 * to replace itself with a feature. randomTick caps spreading by counting matching neighbours,
 * then wanders a few steps before placing a copy. canSurvive governs both placement and spreading.
 * The spawn path clears the block first and puts it back if the feature fails.
 */
import java.util.Iterator;
import java.util.Random;

public class ThornBlock extends Block implements SpawnRule {
  public ThornBlock() {
    float r = 0.2F;
    // With r = 0.2 the bounds span 0.3 to 0.7 on x and z, and 0.0 to 0.4 on y.
    this.setBounds(0.5F - r, 0.0F, 0.5F - r, 0.5F + r, r * 2.0F, 0.5F + r);
    this.setTickRandomly(true);
  }

  @Override
  public void randomTick(World2 world, BlockPos2 pos, DataContainer state, Random random) {
    // On average only one random tick in 25 continues past here.
    if(random.nextInt(25) != 0) {
      return;
    }

    // The 9x3x9 box includes pos itself, so this block counts toward the limit; the fifth match
    // ends the tick.
    int nearbyLimit = 5;
    Iterator iterator = BlockPos2.getAllInBox(pos.add(-4, -1, -4), pos.add(4, 1, 4)).iterator();

    // Stop spreading once enough blocks of this kind are nearby.
    while(iterator.hasNext()) {
      BlockPos2 nearby = (BlockPos2)iterator.next();
      if(world.getDataAt(nearby).getStorage() == this) {
        nearbyLimit += -1;
        if(nearbyLimit <= 0) {
          return;
        }
      }
    }

    // x and z offsets are -1..1; y is nextInt(2) - nextInt(2), also -1..1, with 0 twice as likely
    // as either end.
    BlockPos2 target = pos.add(random.nextInt(3) - 1, random.nextInt(2) - random.nextInt(2), random.nextInt(3) - 1);

    // Wander a few steps, moving the origin to each suitable spot found.
    for(int attempt = 0; attempt < 4; ++attempt) {
      if(world.isReplaceable(target) && this.canSurvive(world, target, this.getDefaultData())) {
        // The origin moves only onto a suitable spot, so each new step starts from the last valid
        // one.
        pos = target;
      }

      target = pos.add(random.nextInt(3) - 1, random.nextInt(2) - random.nextInt(2), random.nextInt(3) - 1);
    }

    if(world.isReplaceable(target) && this.canSurvive(world, target, this.getDefaultData())) {
      world.setBlock(target, this.getDefaultData(), 2);
    }
  }

  @Override
  public boolean canPlaceBlockAt(World2 world, BlockPos2 pos) {
    boolean canPlace = super.canPlaceBlockAt(world, pos);
    return canPlace && this.canSurvive(world, pos, this.getDefaultData());
  }

  @Override
  public boolean isSolidMaterial(BlockState2 block) {
    return block.isSolid();
  }

  @Override
  public boolean canSurvive(World2 world, BlockPos2 pos, DataContainer state) {
    if(pos.getY() < 0) {
      return false;
    }

    if(pos.getY() >= World2.HEIGHT) {
      return false;
    }

    DataContainer below = world.getDataAt(pos.down());
    if(below.getStorage() == Blocks.AIR) {
      return false;
    }

    // Solid dirt below allows survival at any light level.
    if(below.getStorage() == Blocks.DIRT && below.get(Properties.TYPE) == Properties.Kind.SOLID) {
      return true;
    }

    // On any other non-air block below, survival needs light under 13 and a solid block below.
    if(world.getLightLevel(pos) >= 13) {
      return false;
    }

    return this.isSolidMaterial(below.getStorage());
  }

  public boolean trySpawnFeature(World2 world, BlockPos2 pos, DataContainer state, Random random) {
    // Cleared first so the feature can be placed at pos.
    world.removeBlock(pos);
    AbstractSpawnRule feature = null;
    if(this == Blocks.THORN) {
      feature = new FeatureEntry(Blocks.THORN_FEATURE);
    } else if(this == Blocks.SOIL) {
      feature = new FeatureEntry(Blocks.WATER_FEATURE);
    }

    if(feature != null && feature.tryPlace(world, random, pos)) {
      return true;
    }

    // Restore the original block when no feature could be placed.
    world.setBlock(pos, state, 3);
    return false;
  }

  @Override
  public boolean canSpawn(World2 world, BlockPos2 pos, DataContainer state, boolean flag) {
    return true;
  }

  @Override
  public boolean rollChance(World2 world, Random random, BlockPos2 pos, DataContainer state) {
    // Gives a 40% chance.
    return random.nextFloat() < 0.4D;
  }

  @Override
  public void spawn(World2 world, Random random, BlockPos2 pos, DataContainer state) {
    this.trySpawnFeature(world, pos, state, random);
  }
}
