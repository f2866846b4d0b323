import java.util.Iterator;
import java.util.List;

public class MobSpawner {
    private final World2 world;
    /**
     * -1 until the first daytime tick, so nothing spawns before then; 0 waits for the window, 1 is
     * spawning, 2 is finished until the next day.
     */
    private int spawnState = -1;
    private boolean skipSpawn;
    private int burstLeft;
    private int cooldown;
    private Village spawnArea;
    private int spawnX;
    private int spawnY;
    private int spawnZ;

    public MobSpawner(World2 world) {
        this.world = world;
    }

    public void tick() {
        // Reset while it is day
        if (world.isDaytime()) {
            spawnState = 0;
            return;
        }
        if (spawnState == 2) return;

        if (spawnState == 0) {
            // Only start within a narrow window of the celestial angle
            float light = world.getCelestialAngle(0.0f);
            if (light < 0.5) return;
            if (light > 0.501) return;

            // 1/10 chance to initiate spawning
            spawnState = world.random.nextInt(10) == 0 ? 1 : 2;
            skipSpawn = false;
            if (spawnState == 2) return;
        }
        if (spawnState == -1) return;

        // Find spawn origin near a player
        if (!skipSpawn) {
            if (!findSpawnPoint()) return;
            skipSpawn = true;
        }

        // Burst spawning: one mob every third tick until the burst is used up
        if (cooldown <= 0) {
            // Counting 2 down to 0 spawns on every third tick, so 20 mobs take about 58 ticks, and
            // the 21st firing ends the burst.
            cooldown = 2;
            if (burstLeft > 0) {
                // A failed spawn still uses up one of the burst's slots.
                spawnMob();
                burstLeft--;
            } else {
                spawnState = 2; // burst complete
            }
        } else {
            cooldown--;
        }
    }

    // Search for a spawn area near any player
    private boolean findSpawnPoint() {
        for (Player2 player : world.players) {
            if (player.isSpectator()) continue;

            var pos = new BlockPos2(player);
            spawnArea = world.getSpawnAreas().findNearest(pos, 1);

            // The area must be large and settled enough
            if (spawnArea == null) continue;
            if (spawnArea.getDoorCount() < 10 || spawnArea.getTicksSinceDoorAdded() < 20) continue;
            if (spawnArea.getResidentCount() < 20) continue;

            BlockPos2 origin = spawnArea.getCenter();
            float radius = spawnArea.getRadius();

            // 10 random attempts to find a spot outside other areas
            boolean tooClose = false;
            for (int j = 0; j < 10; j++) {
                float angle = world.random.nextFloat() * (float) Math.PI * 2.0f;
                // The cast truncates toward zero; with radius 20 the origin lands up to 18 blocks
                // from the centre.
                spawnX = origin.getX() + (int)(MathHelper.cos(angle) * radius * 0.9);
                spawnY = origin.getY();
                spawnZ = origin.getZ() + (int)(MathHelper.sin(angle) * radius * 0.9);
                tooClose = false;
                for (Village area : world.getSpawnAreas().getAll()) {
                    if (area == spawnArea) continue;
                    if (area.isInRange(new BlockPos2(spawnX, spawnY, spawnZ))) {
                        tooClose = true;
                        break;
                    }
                }
                if (!tooClose) break;
            }

            // A failed placement in one player's area ends this tick's search without trying later
            // players; the next tick searches again.
            if (tooClose) return false;
            // Validate spawn position
            var spawnPos = pickSpawnPos(new BlockPos2(spawnX, spawnY, spawnZ));
            // This only checks that some spot exists; each spawnMob call picks its own position
            // again.
            if (spawnPos == null) continue;

            // With a cooldown of 0, the first mob spawns on the same tick the point is found.
            cooldown = 0;
            burstLeft = 20;
            return true;
        }
        return false;
    }

    private boolean spawnMob() {
        // Pick a valid spawn position near the origin
        Vec3 pos = pickSpawnPos(new BlockPos2(spawnX, spawnY, spawnZ));
        if (pos == null) return false;

        // Create the mob
        MobEntity2 mob;
        try {
            mob = new MobEntity2(world);
            mob.onInitialSpawn(world.getDifficultyForLocation(new BlockPos2(mob)), null);
            mob.setChild(false);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // Position and spawn at random yaw
        mob.setLocationAndAngles(pos.x, pos.y, pos.z,
            world.random.nextFloat() * 360.0f, 0.0f);
        world.spawnEntity(mob);

        // Keep the mob around the spawn area
        mob.setHomePosAndDistance(spawnArea.getCenter(), spawnArea.getRadius());
        return true;
    }

    // Pick a random valid spawn position within the spawn area
    private Vec3 pickSpawnPos(BlockPos2 origin) {
        // The offsets actually range from -8..7 on X and Z and from -3..2 on Y.
        for (int i = 0; i < 10; i++) {
            // Offset within ±8 XZ, ±3 Y from origin
            var pos = origin.add(
                world.random.nextInt(16) - 8,
                world.random.nextInt(6) - 3,
                world.random.nextInt(16) - 8);

            // Must be inside spawn area and pass placement rules
            if (!spawnArea.isInRange(pos)) continue;
            if (!SpawnPlacement.canSpawnAt(SpawnPlacementType.ON_GROUND, world, pos)) continue;

            return new Vec3(pos.getX(), pos.getY(), pos.getZ());
        }
        return null;
    }
}
