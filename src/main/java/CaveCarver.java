/*
 * Carves tunnels and rounded rooms out of the blocks of one chunk. populateChunk picks start
 * points in a source chunk and calls startTunnel for a room or carve for a tunnel. carve walks a
 * path one block per step, widening and narrowing it along a sine curve, and splits into two side
 * branches at a chosen step. Each step clears an ellipsoid wherever it overlaps the target chunk,
 * and canCarve decides which blocks may be replaced. When World2.getFlags() returns non-null, the
 * carving, room and branching conditions are all skipped and the loops return after their first
 * pass.
 */
import com.google.common.base.Objects;

import java.util.Random;

public class CaveCarver extends SeedGridPopulator {
   /**
    * Passing step -1 and maxSteps -1 makes carve pick the length itself and treat the path as a
    * room; width falls in [1, 7), e.g. nextFloat 0.5 gives 4.
    */
   public void startTunnel(long seed, int chunkX, int chunkZ, ChunkAccess chunk, double x, double y, double z) {
      this.carve(seed, chunkX, chunkZ, chunk, x, y, z, 1.0F + this.random.nextFloat() * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
   }

   @SuppressWarnings("deprecation")
   public void carve(long seed, int chunkX, int chunkZ, ChunkAccess chunk, double x, double y, double z, float width, float yaw, float pitch, int step, int maxSteps, double yScale) {
      // Block coordinates of the target chunk's centre, e.g. chunkX 2 gives 40.
      double centerX = (double)(chunkX * 16 + 8);
      double centerZ = (double)(chunkZ * 16 + 8);
      String[] flags = World2.getFlags();
      float yawChange = 0.0F;
      float pitchChange = 0.0F;
      // A Random of its own keeps the path, including its branches, the same for the same seed.
      Random random = new Random(seed);
      if (flags == null && maxSteps <= 0) {
         // Example: radius 8 gives range 112 and maxSteps in 85..112; radius must be at least 2,
         // or nextInt gets a bound of zero and throws.
         int range = this.radius * 16 - 16;
         maxSteps = range - random.nextInt(range / 4);
      }

      boolean isRoom = false;
      int branchStep;
      if (flags == null) {
         // A room starts at mid-length, where the sine radius peaks, and returns after its first
         // carving step.
         if (step == -1) {
            step = maxSteps / 2;
            isRoom = true;
         }

         // For maxSteps 100 the split happens somewhere in steps 25..74; maxSteps must be at least
         // 2 here.
         branchStep = random.nextInt(maxSteps / 2) + maxSteps / 4;
      } else {
         branchStep = step - 1;
      }

      // One path in six keeps its slope longer, because pitch then decays by 0.92 per step instead
      // of 0.7.
      boolean steep = random.nextInt(6) == 0;

      for (; step < maxSteps; ++step) {
         // The radius is 1.5 at both ends and 1.5 + width at the midpoint, e.g. width 3 gives 4.5
         // there.
         double radiusH = 1.5D + (double)(MathHelper.sin((float)step * (float) Math.PI / (float)maxSteps) * width * 1.0F);
         double radiusV = radiusH * yScale;
         float cosPitch = MathHelper.cos(pitch);
         float sinPitch = MathHelper.sin(pitch);
         // The position advances by a unit vector built from yaw and pitch.
         x += (double)(MathHelper.cos(yaw) * cosPitch);
         y += (double)sinPitch;
         z += (double)(MathHelper.sin(yaw) * cosPitch);
         if (flags == null && steep) {
            pitch *= 0.92F;
         } else {
            pitch *= 0.7F;
         }

         // The turn rates decay each step and gain fresh noise, so the path bends smoothly; yaw
         // noise is twice as strong as pitch noise.
         pitch += pitchChange * 0.1F;
         yaw += yawChange * 0.1F;
         pitchChange = pitchChange * 0.9F;
         yawChange = yawChange * 0.75F;
         pitchChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
         yawChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;
         // A tunnel wider than 1 ends here and continues as two branches turned by a right angle
         // either way with a third of the pitch. Branch widths lie in [0.5, 1), so branches never
         // split again.
         if (flags == null && !isRoom && step == branchStep && width > 1.0F && maxSteps > 0) {
            this.carve(random.nextLong(), chunkX, chunkZ, chunk, x, y, z, random.nextFloat() * 0.5F + 0.5F, yaw - 1.5707964F, pitch / 3.0F, step, maxSteps, 1.0D);
            this.carve(random.nextLong(), chunkX, chunkZ, chunk, x, y, z, random.nextFloat() * 0.5F + 0.5F, yaw + 1.5707964F, pitch / 3.0F, step, maxSteps, 1.0D);
            return;
         }

         // Tunnels skip this check on about one step in four; rooms never skip it.
         if (flags == null && (isRoom || random.nextInt(4) != 0)) {
            double dx = x - centerX;
            double dz = z - centerZ;
            double stepsLeft = (double)(maxSteps - step);
            // Example: 30 blocks away with 10 steps left gives 900 - 100 = 800, and width 2 gives
            // reach 20, so 800 > 400 stops the path.
            double reach = (double)(width + 2.0F + 16.0F);
            // stop once the tunnel can no longer reach this chunk
            if (dx * dx + dz * dz - stepsLeft * stepsLeft > reach * reach) {
               return;
            }

            if (x >= centerX - 16.0D - radiusH * 2.0D && z >= centerZ - 16.0D - radiusH * 2.0D && x <= centerX + 16.0D + radiusH * 2.0D && z <= centerZ + 16.0D + radiusH * 2.0D) {
               // Bounds are converted to chunk-local coordinates and padded by one; the max values
               // are exclusive after clamping.
               int minX = MathHelper.floor(x - radiusH) - chunkX * 16 - 1;
               int maxX = MathHelper.floor(x + radiusH) - chunkX * 16 + 1;
               int minY = MathHelper.floor(y - radiusV) - 1;
               int maxY = MathHelper.floor(y + radiusV) + 1;
               int minZ = MathHelper.floor(z - radiusH) - chunkZ * 16 - 1;
               int maxZ = MathHelper.floor(z + radiusH) - chunkZ * 16 + 1;
               if (minX < 0) {
                  minX = 0;
               }

               if (maxX > 16) {
                  maxX = 16;
               }

               if (minY < 1) {
                  minY = 1;
               }

               if (maxY > 248) {
                  maxY = 248;
               }

               if (minZ < 0) {
                  minZ = 0;
               }

               if (maxZ > 16) {
                  maxZ = 16;
               }

               // Any water in the box, or in the layer just above or below it, cancels carving for
               // this step.
               boolean hitWater = false;

               // only the shell of the box is scanned; inner columns jump straight to the bottom row
               for (int bx = minX; !hitWater && bx < maxX; ++bx) {
                  for (int bz = minZ; !hitWater && bz < maxZ; ++bz) {
                     // The scan reaches one row past each end vertically, and the check below
                     // skips rows outside 0..255.
                     for (int by = maxY + 1; !hitWater && by >= minY - 1; --by) {
                        if (by >= 0 && by < 256) {
                           DataContainer state = chunk.getContainer(bx, by, bz);
                           if (state.getStorage() == Blocks.FLOWING_WATER || state.getStorage() == Blocks.WATER) {
                              hitWater = true;
                           }

                           if (by != minY - 1 && bx != minX && bx != maxX - 1 && bz != minZ && bz != maxZ - 1) {
                              by = minY;
                           }
                        }
                     }
                  }
               }

               if (!hitWater) {
                  BlockPos2.Mutable pos = new BlockPos2.Mutable();

                  for (int bx = minX; bx < maxX; ++bx) {
                     // Distances are scaled by the radii, so a sum of squares under 1 means the
                     // block centre lies inside the ellipsoid.
                     double xDist = ((double)(bx + chunkX * 16) + 0.5D - x) / radiusH;

                     for (int bz = minZ; bz < maxZ; ++bz) {
                        double zDist = ((double)(bz + chunkZ * 16) + 0.5D - z) / radiusH;
                        boolean foundTop = false;
                        if (xDist * xDist + zDist * zDist < 1.0D) {
                           for (int by = maxY; by > minY; --by) {
                              double yDist = ((double)(by - 1) + 0.5D - y) / radiusV;
                              // yDist > -0.7 leaves the bottom of the ellipsoid solid, e.g. with
                              // radiusV 4, cells more than 2.8 below the centre stay.
                              if (yDist > -0.7D && xDist * xDist + yDist * yDist + zDist * zDist < 1.0D) {
                                 DataContainer state = chunk.getContainer(bx, by, bz);
                                 DataContainer above = Objects.firstNonNull(chunk.getContainer(bx, by + 1, bz), Blocks.AIR.getDefaultState());
                                 // The scan runs downward, so foundTop records a grass or mycelium
                                 // block higher in this column.
                                 if (state.getStorage() == Blocks.GRASS_BLOCK || state.getStorage() == Blocks.MYCELIUM) {
                                    foundTop = true;
                                 }

                                 if (this.canCarve(state, above)) {
                                    // Cells with by at most 10 are filled with lava rather than
                                    // air.
                                    if (by - 1 < 10) {
                                       chunk.setBlock(bx, by, bz, Blocks.LAVA.getDefaultState());
                                    } else {
                                       chunk.setBlock(bx, by, bz, Blocks.AIR.getDefaultState());
                                       // sand left above the hole is replaced by its sandstone variant
                                       if (above.getStorage() == Blocks.SAND) {
                                          chunk.setBlock(bx, by + 1, bz, above.get(Direction2.AXIS) == Direction2.Plane.HORIZONTAL ? Blocks.SANDSTONE.getDefaultState() : Blocks.RED_SANDSTONE.getDefaultState());
                                       }

                                       // uncovered dirt below a removed top block gets the column's top block
                                       if (foundTop && chunk.getContainer(bx, by - 1, bz).getStorage() == Blocks.DIRT) {
                                          // The reused position takes the world column; y is fixed
                                          // at 0.
                                          pos.set(bx + chunkX * 16, 0, bz + chunkZ * 16);
                                          chunk.setBlock(bx, by - 1, bz, this.world.getBiome(pos).topBlock.getStorage().getDefaultState());
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }

                  // A room carves only once, at its single widest step.
                  if (isRoom) {
                     return;
                  }
               }
            }
         }

         if (flags != null) {
            return;
         }
      }

   }

   public boolean canCarve(DataContainer state, DataContainer above) {
      String[] flags = World2.getFlags();
      BlockState2 block = state.getStorage();
      if (flags != null) {
         // On this path, stone, grass, mycelium and any non-liquid block are accepted.
         return block == Blocks.STONE || block == Blocks.GRASS_BLOCK || block == Blocks.MYCELIUM || block.getShape() != ShapeOption.LIQUID;
      }

      if (block == Blocks.STONE || block == Blocks.DIRT || block == Blocks.GRASS_BLOCK || block == Blocks.HARDENED_CLAY || block == Blocks.STAINED_CLAY || block == Blocks.RED_SANDSTONE || block == Blocks.SANDSTONE || block == Blocks.MYCELIUM || block == Blocks.BEDROCK) {
         return true;
      }

      // loose blocks are only carved when no liquid rests on them
      return (block == Blocks.SAND || block == Blocks.GRAVEL) && above.getStorage().getShape() != ShapeOption.LIQUID;
   }

   /**
    * Places this source chunk's tunnels and rooms into the target chunk; all choices come from the
    * shared random field, so call order fixes the output.
    */
   @Override
   public void populateChunk(World2 world, int sourceX, int sourceZ, int chunkX, int chunkZ, ChunkAccess chunk) {
      String[] flags = World2.getFlags();
      // Nested nextInt skews count toward small values, with a range of 0..14.
      int count = this.random.nextInt(this.random.nextInt(this.random.nextInt(15) + 1) + 1);
      int first = this.random.nextInt(7);
      // Only one source chunk in seven produces any tunnels here, and the loop then starts at 0.
      if (flags == null) {
         if (first != 0) {
            count = 0;
         }

         first = 0;
      }

      for (int n = first; n < count; ++n) {
         double x = (double)(sourceX * 16 + this.random.nextInt(16));
         // Nesting skews starting heights toward low values, within 0..126.
         double y = (double)this.random.nextInt(this.random.nextInt(120) + 8);
         double z = (double)(sourceZ * 16 + this.random.nextInt(16));
         int tunnels = 1;
         // One start in four begins with a room and adds 0..3 extra tunnels, so it has 1..4
         // tunnels; start is reset so every tunnel is carved.
         int start = this.random.nextInt(4);
         if (flags == null) {
            if (start == 0) {
               this.startTunnel(this.random.nextLong(), chunkX, chunkZ, chunk, x, y, z);
               tunnels += this.random.nextInt(4);
            }

            start = 0;
         }

         for (int t = start; t < tunnels; ++t) {
            float yaw = this.random.nextFloat() * (float) Math.PI * 2.0F;
            // Pitch lies in [-0.125, 0.125) radians, giving nearly level tunnels.
            float pitch = ((this.random.nextFloat() - 0.5F) * 2.0F) / 8.0F;
            // Width lies in [0, 3), and one tunnel in ten is scaled by a factor in [1, 4).
            float width = this.random.nextFloat() * 2.0F + this.random.nextFloat();
            if (flags == null && this.random.nextInt(10) == 0) {
               width *= this.random.nextFloat() * this.random.nextFloat() * 3.0F + 1.0F;
            }

            // step 0 and maxSteps 0 make carve choose the length and treat the path as a tunnel.
            this.carve(this.random.nextLong(), chunkX, chunkZ, chunk, x, y, z, width, yaw, pitch, 0, 0, 1.0D);
            if (flags != null) {
               return;
            }
         }

         if (flags != null) {
            return;
         }
      }

   }
}
