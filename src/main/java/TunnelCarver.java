import java.util.Random;

public class TunnelCarver extends SeedGridPopulator {
    /**
     * Carves a single round room with a random width at the given position.
     *
     * @param baseSeed The base Java RNG seed used
     * @param chunkX The x coordinate of the chunk being decorated
     * @param chunkZ The z coordinate of the chunk being decorated
     * @param chunk The chunk
     * @param startX The x coordinate of the room
     * @param startY The y coordinate of the room
     * @param startZ The z coordinate of the room
     */
    public void startTunnel(long baseSeed, int chunkX, int chunkZ, ChunkAccess chunk,
            double startX, double startY, double startZ) {
        // This gives width 1 to under 7, a level heading, step -1 for a single room, a random
        // length and a half-height cross section.
        carveTunnel(
            baseSeed,
            chunkX,
            chunkZ,
            chunk,
            startX,
            startY,
            startZ,
            1 + random.nextFloat() * 6,
            0,
            0,
            -1,
            -1,
            0.5D
        );
    }

    /**
     * Carves a tunnel with the given random seed and parameters.
     *
     * @param baseSeed The seed of the Java RNG
     * @param chunkX The x coordinate of the chunk being decorated
     * @param chunkZ The z coordinate of the chunk being decorated
     * @param chunk The chunk being carved
     * @param startX The x coordinate the tunnel starts at
     * @param startY The y coordinate the tunnel starts at
     * @param startZ The z coordinate the tunnel starts at
     * @param maxRecursions The width factor of the tunnel; the tunnel only branches if it is above 1
     * @param yaw The horizontal angle of the cave
     * @param pitch The vertical angle of the cave
     * @param recursions The step the tunnel starts at; -1 carves a single room from the middle step
     * @param arraySize The total number of steps of the tunnel; 0 or less picks a random length
     * @param heightMultiplier The vertical scale of the tunnel's cross section
     */
    public void carveTunnel(long baseSeed, int chunkX, int chunkZ, ChunkAccess chunk,
            double startX, double startY, double startZ, float maxRecursions, float yaw, float pitch,
            int recursions, int arraySize, double heightMultiplier) {
        double centeredChunkX = chunkX * 16 + 8;
        double centeredChunkZ = chunkZ * 16 + 8;
        float yawDeviation = 0;
        float pitchDeviation = 0;

        // A fresh generator seeded per tunnel gives the same path whichever chunk is being carved,
        // so pieces carved into neighbouring chunks meet. It hides the inherited random field.
        Random random = new Random(baseSeed);

        if (arraySize <= 0) {
            // This needs range of at least 2, or nextInt receives zero. Example: range 8 gives i =
            // 112 and a length of 85 to 112 steps.
            int i = this.radius * 16 - 16;
            arraySize = i - random.nextInt(i / 4);
        }

        boolean bool = false;

        // Room mode starts at the middle step, where the radius is widest. It carves that one step
        // unconditionally and then returns.
        if (recursions == -1) {
            recursions = arraySize / 2;
            bool = true;
        }

        // The branch step lies between a quarter and three quarters of the length. arraySize must
        // be at least 2.
        int height = random.nextInt(arraySize / 2) + arraySize / 4;
        boolean singleCave = random.nextInt(6) == 0;

        for (; recursions < arraySize; recursions++) {
            // Horizontal radius at this step, widest in the middle of the tunnel
            double semicircleRadius = 1.5D + MathHelper.sin((float) recursions * (float) Math.PI / arraySize)
                    * maxRecursions * 1;
            double semicircleY = semicircleRadius * heightMultiplier;

            float cos = MathHelper.cos(pitch);
            float sin = MathHelper.sin(pitch);
            startX += MathHelper.cos(yaw) * cos;
            startY += sin;
            startZ += MathHelper.sin(yaw) * cos;
            // One tunnel in six keeps its pitch longer, so it stays steeper.
            pitch = singleCave ? pitch * 0.92F : pitch * 0.7F;
            pitch = pitch + pitchDeviation * 0.1F;
            yaw = yaw + yawDeviation * 0.1F;
            pitchDeviation *= 0.9F;
            yawDeviation *= 0.75F;
            pitchDeviation = pitchDeviation
                    + (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2F;
            yawDeviation = yawDeviation + (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4F;
            // At step height the tunnel splits into two perpendicular branches that run to the
            // same end step, and then it stops. Branch widths are 0.5 to under 1, so branches
            // never split again. Single rooms never split.
            if (!bool && recursions == height && maxRecursions > 1F) {
                // Java evaluates arguments left to right, so the seed is drawn before the width.
                // Reordering these draws changes every later tunnel.
                carveTunnel(
                    random.nextLong(),
                    chunkX,
                    chunkZ,
                    chunk,
                    startX,
                    startY,
                    startZ,
                    random.nextFloat() * 0.5F + 0.5F,
                    yaw - (float) (Math.PI / 2D),
                    pitch / 3F,
                    recursions,
                    arraySize,
                    1.0D
                );
                carveTunnel(
                    random.nextLong(),
                    chunkX,
                    chunkZ,
                    chunk,
                    startX,
                    startY,
                    startZ,
                    random.nextFloat() * 0.5F + 0.5F,
                    yaw + (float) (Math.PI / 2D),
                    pitch / 3F,
                    recursions,
                    arraySize,
                    1.0D
                );
                return;
            }

            // Outside room mode, about one step in four skips every check and carves nothing.
            if (bool || random.nextInt(4) != 0) {
                double distanceX = startX - centeredChunkX;
                double distanceZ = startZ - centeredChunkZ;
                // Each step moves at most one block horizontally, so this bounds how much closer
                // the tunnel can still get.
                double distanceRecursions = arraySize - recursions;
                double maxDistance = maxRecursions + 2F + 16F;

                // The rest of the tunnel can no longer reach this chunk
                if (distanceX * distanceX + distanceZ * distanceZ
                        - distanceRecursions * distanceRecursions > maxDistance * maxDistance) {
                    return;
                }

                // Steps far from this chunk still advance the path but carve nothing.
                if (startX < centeredChunkX - 16D - semicircleRadius * 2D) {
                    continue;
                }

                if (startZ < centeredChunkZ - 16D - semicircleRadius * 2D) {
                    continue;
                }

                if (startX > centeredChunkX + 16D + semicircleRadius * 2D) {
                    continue;
                }

                if (startZ > centeredChunkZ + 16D + semicircleRadius * 2D) {
                    continue;
                }

                int minX = MathHelper.floor(startX - semicircleRadius) - chunkX * 16 - 1;
                int maxX = MathHelper.floor(startX + semicircleRadius) - chunkX * 16 + 1;
                int minY = MathHelper.floor(startY - semicircleY) - 1;
                int maxY = MathHelper.floor(startY + semicircleY) + 1;
                int minZ = MathHelper.floor(startZ - semicircleRadius) - chunkZ * 16 - 1;
                int maxZ = MathHelper.floor(startZ + semicircleRadius) - chunkZ * 16 + 1;

                if (minX < 0) {
                    minX = 0;
                }

                // The loop bounds are exclusive, so 16 keeps x within 0 to 15 of this chunk.
                if (maxX > 16) {
                    maxX = 16;
                }

                // The clamp leaves layer 0 untouched and caps carving below 120.
                if (minY < 1) {
                    minY = 1;
                }

                if (maxY > 120) {
                    maxY = 120;
                }

                if (minZ < 0) {
                    minZ = 0;
                }

                if (maxZ > 16) {
                    maxZ = 16;
                }

                boolean foundWater = false;
                int x;
                int y;

                // Skip this step if the shell of the carved box touches water
                for (x = minX; !foundWater && x < maxX; x++) {
                    for (int z = minZ; !foundWater && z < maxZ; z++) {
                        for (y = maxY + 1; !foundWater && y >= minY - 1; y--) {
                            if (y >= 0 && y < 128) {
                                BlockState2 type =
                                        chunk.getContainer(x, y, z).getStorage();

                                if (type == Blocks.FLOWING_WATER || type == Blocks.WATER) {
                                    foundWater = true;
                                }

                                // Interior columns only need their top and bottom checked
                                if (y != minY - 1 && x != minX && x != maxX - 1 && z != minZ
                                        && z != maxZ - 1) {
                                    // For interior columns this jump follows the check at maxY +
                                    // 1, so the decrement lands on minY - 1 and only the top and
                                    // bottom are tested.
                                    y = minY;
                                }
                            }
                        }
                    }
                }

                if (foundWater) {
                    continue;
                }

                for (x = minX; x < maxX; x++) {
                    double xNorm = (x + chunkX * 16 + 0.5D - startX) / semicircleRadius;

                    for (int z = minZ; z < maxZ; z++) {
                        double zNorm = (z + chunkZ * 16 + 0.5D - startZ) / semicircleRadius;

                        for (y = maxY; y > minY; y--) {
                            // Block y is tested at height y - 0.5. The -0.7 bound cuts off the
                            // lowest part of the ellipsoid, giving a flat floor.
                            double yNorm = (y - 1 + 0.5D - startY) / semicircleY;

                            if (yNorm > -0.7D && xNorm * xNorm + yNorm * yNorm
                                    + zNorm * zNorm < 1.0D) {
                                BlockState2 currentBlock =
                                        chunk.getContainer(x, y, z).getStorage();

                                // Only stone, dirt and grass become air; every other block stays.
                                if (currentBlock == Blocks.STONE
                                        || currentBlock == Blocks.DIRT
                                        || currentBlock == Blocks.GRASS) {
                                    chunk.setBlock(x, y, z, Blocks.AIR.getDefaultState());
                                }
                            }
                        }
                    }
                }

                if (bool) {
                    return;
                }
            }
        }
    }

    @Override
    public void populateChunk(
            World2 world, int startChunkX, int startChunkZ,
            int chunkX, int chunkZ, ChunkAccess chunk) {
        // Nested draws favour small counts from 0 to 9.
        int tunnels = random.nextInt(random.nextInt(random.nextInt(10) + 1) + 1);

        // Most chunks get no tunnels at all
        if (random.nextInt(5) != 0) {
            tunnels = 0;
        }

        for (int i = 0; i < tunnels; i++) {
            double startX = startChunkX * 16 + random.nextInt(16);
            double startY = random.nextInt(128);
            double startZ = startChunkZ * 16 + random.nextInt(16);
            int startRecursions = 1;
            if (random.nextInt(4) == 0) {
                startTunnel(
                    random.nextLong(),
                    chunkX,
                    chunkZ,
                    chunk,
                    startX,
                    startY,
                    startZ
                );
                // A room adds up to three more tunnels starting from the same point.
                startRecursions += random.nextInt(4);
            }

            for (int j = 0; j < startRecursions; j++) {
                // Arguments go by position. This angle (0 to 2π) becomes the yaw, the next value
                // (within ±0.125) becomes the pitch, and twice the third value (0 to under 6)
                // becomes the width factor.
                float maxRecursions = random.nextFloat() * (float) Math.PI * 2F;
                float yaw = (random.nextFloat() - 0.5F) * 2F / 8F;
                float pitch = random.nextFloat() * 2F + random.nextFloat();
                carveTunnel(
                    random.nextLong(),
                    chunkX,
                    chunkZ,
                    chunk,
                    startX,
                    startY,
                    startZ,
                    pitch * 2,
                    maxRecursions,
                    yaw,
                    0,
                    0,
                    0.5D
                );
            }
        }
    }
}
