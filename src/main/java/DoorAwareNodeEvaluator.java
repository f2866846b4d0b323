/**
 * Works out which grid cells a pathfinder may use for an entity whose box spans sizeX by sizeY by
 * sizeZ blocks, grading each box with an integer path type from computePathType. createCell and
 * createCellAt turn an entity or a point into a cell. selectCell collects up to four horizontal
 * neighbours through getWalkableNode, which may step up one block or drop down to ground.
 * canPassDoors is shared state: when set, water grades -1 and landing over water is refused.
 * createCell clears it for a swimmer, and onReset restores the copy taken in init.
 */
public class DoorAwareNodeEvaluator extends AbstractLayout {
   private boolean canOpenDoors;
   private boolean canBreakDoors;
   private boolean canPassDoors;
   private boolean canSwim;
   /**
    * Copy of canPassDoors taken in init and written back by onReset, so a setCanPassDoors call
    * made after init is lost at the next reset.
    */
   private boolean savedCanPassDoors;

   @Override
   public void init(WorldAccess2 world, Entity3 entity) {
      super.init(world, entity);
      this.savedCanPassDoors = this.canPassDoors;
   }

   @Override
   public void onReset() {
      super.onReset();
      this.canPassDoors = this.savedCanPassDoors;
   }

   @Override
   public Cell2 createCell(Entity3 entity) {
      int i;
      // A swimmer starts from its truncated feet height, and the loop raises i until the block in
      // its column is no longer water, so the path starts at the surface.
      if (this.canSwim && entity.isInWater()) {
         i = (int) entity.getBoundingBox().minY;
         BlockPos2.Mutable lv2 = new BlockPos2.Mutable(MathHelper.floor(entity.posX), i, MathHelper.floor(entity.posZ));
         BlockState2 lv3 = this.owner.getBlockState(lv2).getBlock();

         // climb up through the water column the entity is in
         while (lv3 == Blocks.flowingWater || lv3 == Blocks.water) {
            ++i;
            lv2.set(MathHelper.floor(entity.posX), i, MathHelper.floor(entity.posZ));
            lv3 = this.owner.getBlockState(lv2).getBlock();
         }

         // Stops computePathType grading water as -1 for the rest of this search; onReset brings
         // the saved value back.
         this.canPassDoors = false;
      } else {
         // Adding 0.5 before flooring rounds the feet height: minY 64.4 gives 64, while 64.5 gives
         // 65.
         i = MathHelper.floor(entity.getBoundingBox().minY + 0.5);
      }

      return this.getCell(MathHelper.floor(entity.getBoundingBox().minX), i, MathHelper.floor(entity.getBoundingBox().minZ));
   }

   @Override
   public Cell2 createCellAt(Entity3 entity, double x, double y, double z) {
      // Subtracting half the width gives the box's minimum corner, as createCell uses: x 10.3 with
      // width 0.6 gives floor(10.0) = 10.
      return this.getCell(MathHelper.floor(x - entity.width / 2.0F), MathHelper.floor(y), MathHelper.floor(z - entity.width / 2.0F));
   }

   @Override
   public int selectCell(Cell2[] successors, Entity3 entity, Cell2 cell, Cell2 end, float maxDistance) {
      int i = 0;
      int maxYStep = 0;
      // A one-block step up is allowed only if the cell above the current one is plain open (type
      // 1).
      if (this.getPathType(entity, cell.x, cell.y + 1, cell.z) == 1) {
         maxYStep = 1;
      }

      // Neighbours are tried in the order +z, -x, +x, -z and packed from index 0 when found, not
      // closed and nearer to end than maxDistance, so successors needs room for four and the
      // result is the count written.
      Cell2 lv = this.getWalkableNode(entity, cell.x, cell.y, cell.z + 1, maxYStep);
      Cell2 lv2 = this.getWalkableNode(entity, cell.x - 1, cell.y, cell.z, maxYStep);
      Cell2 lv3 = this.getWalkableNode(entity, cell.x + 1, cell.y, cell.z, maxYStep);
      Cell2 lv4 = this.getWalkableNode(entity, cell.x, cell.y, cell.z - 1, maxYStep);

      if (lv != null && !lv.closed && lv.distanceTo(end) < maxDistance) {
         successors[i++] = lv;
      }

      if (lv2 != null && !lv2.closed && lv2.distanceTo(end) < maxDistance) {
         successors[i++] = lv2;
      }

      if (lv3 != null && !lv3.closed && lv3.distanceTo(end) < maxDistance) {
         successors[i++] = lv3;
      }

      if (lv4 != null && !lv4.closed && lv4.distanceTo(end) < maxDistance) {
         successors[i++] = lv4;
      }

      return i;
   }

   private Cell2 getWalkableNode(Entity3 entity, int x, int y, int z, int maxYStep) {
      Cell2 lv = null;
      int k = this.getPathType(entity, x, y, z);
      // Type 2 is returned as is, skipping the step-up and the drop check.
      if (k == 2) {
         return this.getCell(x, y, z);
      }

      if (k == 1) {
         lv = this.getCell(x, y, z);
      }

      // try stepping up onto the block when the way ahead is blocked
      if (lv == null && maxYStep > 0 && k != -3 && k != -4 && this.getPathType(entity, x, y + maxYStep, z) == 1) {
         lv = this.getCell(x, y + maxYStep, z);
         y += maxYStep;
      }

      if (lv != null) {
         int fallen = 0;
         int below = 0;

         // drop down while the block below is open, up to the entity's fall limit
         while (y > 0) {
            below = this.getPathType(entity, x, y - 1, z);
            if (this.canPassDoors && below == -1) {
               return null;
            }

            if (below != 1) {
               break;
            }

            if (fallen++ >= entity.getMaxFallHeight()) {
               return null;
            }

            --y;
            if (y <= 0) {
               return null;
            }

            lv = this.getCell(x, y, z);
         }

         // Lava under the landing cell rejects it. If y started at 0 the loop never ran and below
         // stays 0.
         if (below == -2) {
            return null;
         }
      }

      return lv;
   }

   private int getPathType(Entity3 entity, int x, int y, int z) {
      return computePathType(this.owner, entity, x, y, z, this.sizeX, this.sizeY, this.sizeZ, this.canPassDoors, this.canBreakDoors, this.canOpenDoors);
   }

   // 1 open, 2 open but through water or a trapdoor, 0 blocked,
   // -1 water while avoiding it, -2 lava, -3 fence-like or rail obstacle, -4 trapdoor
   public static int computePathType(WorldAccess2 world, Entity3 entity, int x, int y, int z, int sizeX, int sizeY, int sizeZ, boolean canPassDoors, boolean canBreakDoors, boolean canOpenDoors) {
      // Checks every block of the box in x, y, z order and returns on the first blocking one, so
      // that order decides the type when several obstacles are present. bl notes water or a
      // trapdoor, turning the final open result into 2.
      boolean bl = false;
      BlockPos2 lv = new BlockPos2(entity);
      BlockPos2.Mutable lv2 = new BlockPos2.Mutable();

      for (int l = x; l < x + sizeX; ++l) {
         for (int m = y; m < y + sizeY; ++m) {
            for (int n = z; n < z + sizeZ; ++n) {
               lv2.set(l, m, n);
               BlockState2 lv3 = world.getBlockState(lv2).getBlock();
               if (lv3.getMaterial() == ShapeOption.air) {
                  continue;
               }

               // Trapdoors and water only set bl, then still face the checks below.
               if (lv3 == Blocks.trapdoor || lv3 == Blocks.ironTrapdoor) {
                  bl = true;
               } else if (lv3 == Blocks.flowingWater || lv3 == Blocks.water) {
                  if (canPassDoors) {
                     return -1;
                  }

                  bl = true;
               } else if (!canOpenDoors && lv3 instanceof DoorBlock && lv3.getMaterial() == ShapeOption.wood) {
                  return 0;
               }

               // A connectable block in the entity's own world is crossed only when the entity
               // stands on or just above one; otherwise it grades -3.
               if (entity.world.getBlockState(lv2).getBlock() instanceof AbstractConnectableBlock) {
                  if (entity.world.getBlockState(lv).getBlock() instanceof AbstractConnectableBlock) {
                     continue;
                  }

                  if (entity.world.getBlockState(lv.down()).getBlock() instanceof AbstractConnectableBlock) {
                     continue;
                  }

                  return -3;
               }

               if (lv3.isPassable(world, lv2)) {
                  continue;
               }

               if (canBreakDoors && lv3 instanceof DoorBlock && lv3.getMaterial() == ShapeOption.wood) {
                  continue;
               }

               if (lv3 instanceof FenceBlock || lv3 instanceof FenceGateBlock || lv3 instanceof WallBlock) {
                  return -3;
               }

               if (lv3 == Blocks.trapdoor || lv3 == Blocks.ironTrapdoor) {
                  return -4;
               }

               // Any other solid block grades 0; lava grades -2 unless the entity is already in
               // lava, when scanning goes on.
               if (lv3.getMaterial() != ShapeOption.lava) {
                  return 0;
               }

               if (!entity.isInLava()) {
                  return -2;
               }
            }
         }
      }

      return bl ? 2 : 1;
   }

   public void setCanOpenDoors(boolean canOpenDoors) {
      this.canOpenDoors = canOpenDoors;
   }

   public void setCanBreakDoors(boolean canBreakDoors) {
      this.canBreakDoors = canBreakDoors;
   }

   public void setCanPassDoors(boolean canPassDoors) {
      this.canPassDoors = canPassDoors;
   }

   public void setCanSwim(boolean canSwim) {
      this.canSwim = canSwim;
   }

   public boolean getCanOpenDoors() {
      return this.canOpenDoors;
   }

   public boolean getCanSwim() {
      return this.canSwim;
   }

   public boolean getCanPassDoors() {
      return this.canPassDoors;
   }
}
