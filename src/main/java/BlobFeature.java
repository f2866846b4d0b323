/*
 * Carves a rough blob of one block state into the world along a random line segment through the
 * point 8 blocks in from pos on x and z. At each of radius steps along that segment it fills an
 * ellipsoid, which is widest at the middle of the segment. Only blocks that the replaceable
 * predicate accepts are overwritten, and the two-argument constructor matches on HOST_BLOCK.
 */
import com.google.common.base.Predicate;

import java.util.Random;

public class BlobFeature extends AbstractSpawnRule {
   private final DataContainer blockState;
   private final int radius;
   private final Predicate replaceable;

   public BlobFeature(DataContainer blockState, int radius) {
      this(blockState, radius, TypeMatcher2.of(Blocks.HOST_BLOCK));
   }

   public BlobFeature(DataContainer blockState, int radius, Predicate replaceable) {
      this.blockState = blockState;
      this.radius = radius;
      this.replaceable = replaceable;
   }

   @Override
   public boolean generate(World2 world, Random random, BlockPos2 pos) {
      float length = radius;
      // The angle lies in [0, π) and each end sits radius/8 blocks from the centre horizontally,
      // so with radius 8 the ends are one block to either side.
      float angle = random.nextFloat() * (float) Math.PI;
      String[] flags = World2.getFlags();
      double startX = (double)((float)(pos.getX() + 8) + MathHelper.sin(angle) * length / 8.0F);
      double endX = (double)((float)(pos.getX() + 8) - MathHelper.sin(angle) * length / 8.0F);
      double startZ = (double)((float)(pos.getZ() + 8) + MathHelper.cos(angle) * length / 8.0F);
      double endZ = (double)((float)(pos.getZ() + 8) - MathHelper.cos(angle) * length / 8.0F);
      // nextInt(3) yields 0 to 2, so each end's y falls between pos.getY() - 2 and pos.getY().
      double startY = (double)(pos.getY() + random.nextInt(3) - 2);
      double endY = (double)(pos.getY() + random.nextInt(3) - 2);

      for(int i = 0; i < radius; ++i) {
         // Progress runs from 0 to (radius - 1)/radius, so the last centre stops just short of the
         // far end.
         float progress = (float)i / (float)radius;
         double centerX = startX + (endX - startX) * (double)progress;
         double centerY = startY + (endY - startY) * (double)progress;
         double centerZ = startZ + (endZ - startZ) * (double)progress;
         double thickness = random.nextDouble() * (double)radius / 16.0D;
         // sin(π·progress) is 0 at the start and near 1 mid-way, so the diameter grows from
         // thickness + 1 to about 2·thickness + 1; with radius 16, thickness is below 1 and the
         // diameter stays under 3.
         double width = (double)(MathHelper.sin((float) Math.PI * progress) + 1.0F) * thickness + 1.0D;
         double height = (double)(MathHelper.sin((float) Math.PI * progress) + 1.0F) * thickness + 1.0D;
         int minX = MathHelper.floor(centerX - width / 2.0D);
         int minY = MathHelper.floor(centerY - height / 2.0D);
         int minZ = MathHelper.floor(centerZ - width / 2.0D);
         int maxX = MathHelper.floor(centerX + width / 2.0D);
         int maxY = MathHelper.floor(centerY + height / 2.0D);
         int maxZ = MathHelper.floor(centerZ + width / 2.0D);

         // With the flags set, the first segment's lowest x decides the result
         if (flags != null) {
            return (minX & 1) != 0;
         }

         for(int x = minX; x <= maxX; ++x) {
            // Offsets are scaled by the half-size, so a cell lies inside when the squared sum is
            // below 1, and testing each axis as it is added skips whole rows early.
            double dx = ((double)x + 0.5D - centerX) / (width / 2.0D);
            if (dx * dx < 1.0D) {
               for(int y = minY; y <= maxY; ++y) {
                  double dy = ((double)y + 0.5D - centerY) / (height / 2.0D);
                  if (dx * dx + dy * dy < 1.0D) {
                     for(int z = minZ; z <= maxZ; ++z) {
                        double dz = ((double)z + 0.5D - centerZ) / (width / 2.0D);
                        if (!(dx * dx + dy * dy + dz * dz < 1.0D)) {
                           continue;
                        }

                        BlockPos2 target = new BlockPos2(x, y, z);
                        if (replaceable.apply(world.getDataContainer(target))) {
                           world.setBlockState(target, blockState, 2);
                        }
                     }
                  }
               }
            }
         }
      }

      // This is reached when the loop ends, and at once for a radius of 0 or below.
      return true;
   }
}
