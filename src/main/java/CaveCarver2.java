/*
 * Carves one winding tunnel through a chunk's blocks. generateForChunk rolls a start point and
 * shape, then calls carveTunnel, which walks the tunnel one step at a time. At each step it drifts
 * the direction, sizes an ellipsoid and, if that ellipsoid overlaps the chunk and no water touches
 * its bounding box, replaces stone, dirt and grass inside it with air, or with lava in the lowest
 * layers. The heightScales array is shared state that each carveTunnel call refills before
 * walking.
 */
import java.util.Random;

public class CaveCarver2 extends SeedGridPopulator
{
	/**
	 * Per-layer factor on the horizontal term of the ellipsoid test, indexed by layer. Only the
	 * first 256 entries are written and read.
	 */
	private final float[] heightScales;

	public CaveCarver2()
	{
		heightScales = new float[1024];
	}

	/**
	 * Coordinates are in blocks and chunk writes use chunk-local x and z. The branch value of -1
	 * means a single-step call that starts midway and stops after its first carve. A length of 0
	 * or less is derived from the superclass radius.
	 */
	public void carveTunnel(long seed, int chunkX, int chunkZ, ChunkAccess chunk, double x, double y, double z, float width, float yaw, float pitch, int branch, int length, double heightScale)
	{
        Random rand = new Random(seed);
        // Block centre of the chunk, for example chunkX 3 gives 56.
        double centerX = (chunkX * 16) + 8;
        double centerZ = (chunkZ * 16) + 8;

        float yawVelocity = 0.0F;
        float pitchVelocity = 0.0F;

        if (length <= 0)
        {
            // With radius 8 this gives 112, so length falls between 85 and 112.
            int radius = super.radius * 16 - 16;
            length = radius - rand.nextInt(radius / 4);
        }

        boolean singular = false;

        if (branch == -1)
        {
            branch = length / 2;
            singular = true;
        }

        float thickness = 1.0F;

        // Per-layer vertical scale of the tunnel cross-section
        for (int y2 = 0; y2 < 256; y2++)
        {
            if (y2 == 0 || rand.nextInt(3) == 0)
            {
                thickness = 1.0F + rand.nextFloat() * rand.nextFloat() * 1.0F;
            }

            this.heightScales[y2] = thickness * thickness;
        }

        while (branch < length)
        {
            // The sine peaks halfway along the path. With width 4 at branch = length/2 the width
            // is 5.5, and with heightScale 3 the height is 16.5, before each is jittered by a
            // factor in [0.75, 1).
            double tunnelWidth = 1.5D + (double)(MathUtils.sin((float)branch * (float) Math.PI / (float)length)
                               * width * 1.0F);
            double tunnelHeight = tunnelWidth * heightScale;
            tunnelWidth = tunnelWidth * (rand.nextFloat() * 0.25D + 0.75D);
            tunnelHeight = tunnelHeight * (rand.nextFloat() * 0.25D + 0.75D);
            float cosPitch = MathUtils.cos(pitch);
            float sinPitch = MathUtils.sin(pitch);
            // Moves the centre one block along the direction given by yaw and pitch.
            x += (double)(MathUtils.cos(yaw) * cosPitch);
            y += (double)sinPitch;
            z += (double)(MathUtils.sin(yaw) * cosPitch);
            // Pitch decays toward level by 0.7 each step. Both turn velocities decay and take
            // random kicks, so the tunnel bends smoothly.
            pitch = pitch * 0.7F + pitchVelocity * 0.05F;
            yaw += yawVelocity * 0.05F;
            pitchVelocity = pitchVelocity * 0.8F + (rand.nextFloat() - rand.nextFloat()) * rand.nextFloat() * 2.0F;
            yawVelocity = yawVelocity * 0.5F + (rand.nextFloat() - rand.nextFloat()) * rand.nextFloat() * 4.0F;

            // Occasionally skip carving this step unless singular
            if (singular || rand.nextInt(4) != 0)
            {
                double distanceX = x - centerX;
                double distanceZ = z - centerZ;
                double distanceY = (double)(length - branch);
                double maxDistance = (double)(width + 2.0F + 16.0F);

                // The tunnel ends for good once its horizontal distance from the chunk centre,
                // less the steps left, is beyond reach of the chunk.
                if (distanceX * distanceX + distanceZ * distanceZ - distanceY * distanceY > maxDistance * maxDistance)
                {
                    return;
                }

                // Only steps whose ellipsoid could reach within 16 blocks of the chunk centre do
                // any block work.
                if (x >= centerX - 16.0D - tunnelWidth * 2.0D
                        && z >= centerZ - 16.0D - tunnelWidth * 2.0D
                        && x <= centerX + 16.0D + tunnelWidth * 2.0D
                        && z <= centerZ + 16.0D + tunnelWidth * 2.0D)
                {
                    // The ellipsoid's box is converted to chunk-local bounds padded by one block.
                    // The clamps below keep x and z within 0..16 exclusive and y within 1..248.
                    int minX = MathUtils.floor(x - tunnelWidth) - chunkX * 16 - 1;
                    int maxX = MathUtils.floor(x + tunnelWidth) - chunkX * 16 + 1;
                    int minY = MathUtils.floor(y - tunnelHeight) - 1;
                    int maxY = MathUtils.floor(y + tunnelHeight) + 1;
                    int minZ = MathUtils.floor(z - tunnelWidth) - chunkZ * 16 - 1;
                    int maxZ = MathUtils.floor(z + tunnelWidth) - chunkZ * 16 + 1;

                    if (minX < 0)
                    {
                        minX = 0;
                    }

                    if (maxX > 16)
                    {
                        maxX = 16;
                    }

                    if (minY < 1)
                    {
                        minY = 1;
                    }

                    if (maxY > 248)
                    {
                        maxY = 248;
                    }

                    if (minZ < 0)
                    {
                        minZ = 0;
                    }

                    if (maxZ > 16)
                    {
                        maxZ = 16;
                    }

                    boolean flag2 = false;

                    // Look for water on the shell of the carved box
                    for (int tx = minX; !flag2 && tx < maxX; tx++)
                    {
                        for (int tz = minZ; !flag2 && tz < maxZ; tz++)
                        {
                            // For interior columns only the top layer (maxY+1) and the bottom
                            // layer (minY-1) are checked, because ty jumps to minY after the top
                            // test. Edge columns are scanned in full, so together the checks cover
                            // the box's shell.
                            for (int ty = maxY + 1; !flag2 && ty >= minY - 1; ty--)
                            {
                                if (ty >= 0 && ty < 256)
                                {
                                    BlockData state = chunk.getBlockState(tx, ty, tz);
                                    if (state.getStorage() == Blocks.flowingWater || state.getStorage() == Blocks.water)
                                    {
                                        flag2 = true;
                                    }

                                    if (ty != minY - 1 && tx != minX && tx != maxX - 1 && tz != minZ && tz != maxZ - 1)
                                    {
                                        ty = minY;
                                    }
                                }
                            }
                        }
                    }

                    // When water is found nothing is carved at this step, but the walk continues.
                    if (!flag2)
                    {
                        BlockPos2.Mutable bitmask = new BlockPos2.Mutable();

                        for (int tx = minX; tx < maxX; tx++)
                        {
                            // The block centre's offset from the tunnel centre is given in units
                            // of tunnelWidth, so less than 1 lies inside.
                            double distX = ((double)(tx + chunkX * 16) + 0.5D - x) / tunnelWidth;

                            for (int tz = minZ; tz < maxZ; tz++)
                            {
                                double distZ = ((double)(tz + chunkZ * 16) + 0.5D - z) / tunnelWidth;
                                boolean foundTop = false;

                                // Skip columns outside the horizontal ellipse
                                if (distX * distX + distZ * distZ < 1.0D)
                                {
                                    // Run from top to bottom
                                    for (int ty = maxY; ty > minY; ty--)
                                    {
                                        // The block at ty is tested against the centre of layer
                                        // ty-1, which is also the heightScales index.
                                        double distY = ((double)(ty - 1) + 0.5D - y) / tunnelHeight;
                                        
                                        // Dividing distY² by 6 stretches the ellipsoid vertically.
                                        // With distX 0.5, distZ 0 and scale 1, the block is carved
                                        // while |distY| < 2.12.
                                        if ((distX * distX + distZ * distZ) * this.heightScales[ty - 1] + distY * distY / 6.0D < 1.0D)
                                        {
                                            BlockData state = chunk.getBlockState(tx, ty, tz);

                                            if (state.getStorage() == Blocks.grass)
                                            {
                                                foundTop = true;
                                            }

                                            // Other block types, such as water or ores, are left
                                            // intact.
                                            if (state.getStorage() == Blocks.stone || state.getStorage() == Blocks.dirt || state.getStorage() == Blocks.grass)
                                            {
                                                // Carved blocks tested at layers 0 to 9 become lava
                                                // instead of air.
                                                if (ty - 1 < 10)
                                                {
                                                    chunk.setBlockState(tx, ty, tz, Blocks.lava.getDefaultState());
                                                }
                                                else
                                                {
                                                    chunk.setBlockState(tx, ty, tz, Blocks.air.getDefaultState());

                                                    // Restore the surface block on dirt exposed below the carved top
                                                    if (foundTop && chunk.getBlockState(tx, ty - 1, tz).getStorage() == Blocks.dirt)
                                                    {
                                                        // The biome lookup uses world x and z with y fixed
                                                        // at 0.
                                                        bitmask.set(tx + chunkX * 16, 0, tz + chunkZ * 16);
                                                        chunk.setBlockState(tx, ty - 1, tz, this.world.getBiome(bitmask).topBlock);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // A singular call ends after its first step that carved.
                        if (singular)
                        {
                            break;
                        }
                    }
                }
            }

            branch++;
        }
	}

    @Override
	public void generateForChunk(World2 world, int chunkX, int chunkZ, int centerX, int centerZ, ChunkAccess chunk)
	{
		// A cave starts in only about one chunk in fifty.
		if (this.random.nextInt(50) == 0)
		{
			double x = chunkX * 16 + random.nextInt(16);
			// The nested nextInt biases the height low, to between 20 and 66. For example, an
			// inner roll of 0 limits it to 20 to 27.
			double y = 20 + random.nextInt(random.nextInt(40) + 8);
			double z = chunkZ * 16 + random.nextInt(16);
			int count = 1;

			for (int i = 0; i < count; i++)
			{
                // Yaw covers a full circle, pitch lies in [-0.125, 0.125) and width in [0, 6).
                float yaw = random.nextFloat() * (float) Math.PI * 1.0F * 2.0F;
                float pitch = (random.nextFloat() - 0.5F) * 2.0F / 8.0F;
                float width = (random.nextFloat() * 2.0F + random.nextFloat()) * 2.0F;

                // Branch 0 and length 0 make carveTunnel derive the length, and heightScale 3
                // makes the tunnel three times as tall as it is wide before jitter.
                carveTunnel(random.nextLong(), centerX, centerZ, chunk, x, y, z, width, yaw, pitch, 0, 0, 3.0D);
			}
		}
	}
}
