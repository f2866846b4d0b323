import java.util.List;

/**
 * Where mobs may spawn, and the world's natural spawning: now and then, around each player, groups
 * of the biome's hostile mobs (where it is dark) or animals appear on free ground out of the
 * player's close reach, up to a cap for each kind.
 */
public final class SpawnPlacement {

    /** At most this many hostile mobs and animals in the world. */
    private static final int MONSTER_CAP = 70;
    /**
     * Animal cap; spawnMobs also tries animals only on every 400th world tick.
     */
    private static final int CREATURE_CAP = 10;
    /**
     * Cap on BreathingMob entities, checked apart from the two caps above.
     */
    private static final int WATER_CAP = 5;

    private SpawnPlacement() {
    }

    /**
     * Whether a mob of the placement can spawn at the position: on the ground, solid ground below
     * (not bedrock) and room for the body; in water, water there and below and no block above.
     */
    public static boolean canSpawnAt(SpawnPlacementType type, World2 world, BlockPos2 pos) {
        // A position outside the world's valid range never takes a spawn.
        if (!World2.isValid(pos)) {
            return false;
        }
        BlockState2 here = world.getBlockState(pos).getStorage();
        if (type == SpawnPlacementType.IN_WATER) {
            return here.getMaterial().isLiquid() && world.getBlockState(pos.down()).getStorage().getMaterial().isLiquid()
                    && !world.getBlockState(pos.up()).getStorage().isNormalCube();
        }
        BlockPos2 below = pos.down();
        // The ground mob needs a solid top surface under it, and bedrock never counts.
        if (!World2.hasSolidTopSurface(world, below) || world.getBlockState(below).getStorage() == Blocks.BEDROCK) {
            return false;
        }
        // Feet and head blocks must be free of full cubes and the feet block free of liquid.
        return !here.isNormalCube() && !here.getMaterial().isLiquid()
                && !world.getBlockState(pos.up()).getStorage().isNormalCube();
    }

    /**
     * One spawning round: for each kind under its cap, near each player, one try at a random spot
     * 24 to 64 blocks away on the top block of its column; a group of a biome entry's mob spawns
     * there where each one fits (hostile ones only where dark enough); water creatures, and any mob
     * the placement table {@link TypeCategories} puts in the water, in the water at the top of such a column.
     */
    public static int spawnMobs(World2 world, List<? extends Player2> players) {
        int spawned = 0;
        for (boolean hostile : new boolean[] {true, false}) {
            int count = countInWorld(world, hostile ? MobBase.class : Animal.class);
            // A kind at or over its cap is skipped for this round. Animals are also skipped unless
            // the total world time is a multiple of 400.
            if (count >= (hostile ? MONSTER_CAP : CREATURE_CAP) || !hostile && world.getTotalWorldTime() % 400L != 0L) {
                continue;
            }
            for (Player2 player : players) {
                spawned += spawnGroup(world, player, hostile, false);
            }
        }
        if (countInWorld(world, BreathingMob.class) < WATER_CAP) {
            for (Player2 player : players) {
                spawned += spawnGroup(world, player, false, true);
            }
        }
        return spawned;
    }

    /** How many entities of the kind the whole world holds. */
    private static int countInWorld(World2 world, Class<? extends Entity3> kind) {
        // The box spans 3.0E7 each way horizontally and 0 to HEIGHT, so it counts the whole world.
        return world.getEntitiesWithinAABB(kind, new BoundingBox(-3.0E7, 0, -3.0E7, 3.0E7, World2.HEIGHT, 3.0E7)).size();
    }

    /** A group of the biome's hostile mobs, animals, or water creatures (in the water at the top of the column). */
    private static int spawnGroup(World2 world, Player2 player, boolean hostile, boolean water) {
        double angle = world.rand.nextDouble() * Math.PI * 2.0;
        // 24 plus up to 40 gives a distance from 24 up to 64 blocks.
        double distance = 24.0 + world.rand.nextDouble() * 40.0;
        BlockPos2 column = new BlockPos2(player.posX + Math.cos(angle) * distance, 0,
                player.posZ + Math.sin(angle) * distance);
        // An unloaded column ends the try with nothing spawned.
        if (!world.isLoaded(column)) {
            return 0;
        }
        BlockPos2 pos = world.getTopY(column);
        List<Biome.BiomeEntry> entries = water ? world.getBiome(pos).waterCreatureSpawns : world.getBiome(pos).getSpawnList(hostile);
        Biome.BiomeEntry entry = pickEntry(entries, world);
        if (entry == null) {
            return 0;
        }
        int spawned = 0;
        // Group size runs from min to max inclusive: min 1, max 4 adds nextInt(4), so 0 to 3,
        // giving 1 to 4.
        int group = entry.minGroupCount + world.rand.nextInt(1 + entry.maxGroupCount - entry.minGroupCount);
        for (int i = 0; i < group; ++i) {
            // Each offset is a difference of two rolls, so it runs from -5 to 5 and leans toward
            // 0.
            BlockPos2 at = world.getTopY(pos.add(world.rand.nextInt(6) - world.rand.nextInt(6), 0,
                    world.rand.nextInt(6) - world.rand.nextInt(6)));
            SpawnPlacementType placement = TypeCategories.categoryOf(entry.entityClass);
            // A mob the table leaves out spawns in water on a water try and on the ground
            // otherwise.
            if (placement == null) {
                placement = water ? SpawnPlacementType.IN_WATER : SpawnPlacementType.ON_GROUND;
            }
            if (placement == SpawnPlacementType.IN_WATER) {
                // In-water mobs are checked one block below the position getTopY gives.
                at = at.down();
            }
            if (!canSpawnAt(placement, world, at)) {
                continue;
            }
            Mob mob = EntityTypes.create(entry.entityClass, world);
            mob.setLocationAndAngles(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, world.rand.nextFloat() * 360.0F, 0.0F);
            // Only hostile tries cast to MobBase, so only they need the light check.
            if (hostile && !((MobBase) mob).isValidLightLevel()
                    || !mob.canSpawnHere()) {
                continue;
            }
            mob.initializeSpawnData(world.getDifficultyForLocation(at), null);
            world.spawnEntity(mob);
            ++spawned;
        }
        return spawned;
    }

    /**
     * Weighted pick. With weights 10 and 5 the total is 15: rolls 0 to 9 pick the first and 10 to
     * 14 the second. An empty list or a total of 0 or less gives null.
     */
    private static Biome.BiomeEntry pickEntry(List<Biome.BiomeEntry> entries, World2 world) {
        int total = 0;
        for (Biome.BiomeEntry entry : entries) {
            total += entry.weight;
        }
        if (total <= 0) {
            return null;
        }
        int roll = world.rand.nextInt(total);
        for (Biome.BiomeEntry entry : entries) {
            roll -= entry.weight;
            if (roll < 0) {
                return entry;
            }
        }
        return null;
    }
}
