/*
 * Defines a small knot entity that hangs at a block position, centred in that block, and acts as a
 * leash holder for mobs. When a player interacts with a lead in hand, server-side, every mob
 * within 7 blocks that the player holds by a leash is moved onto the knot. Otherwise the
 * interaction removes the knot, and in creative mode also frees the mobs tied to it. The knot
 * writes and reads no saved data. Static helpers spawn a knot with forced spawning or look one up
 * by its exact hanging position.
 */
import java.util.Iterator;
import java.util.List;

public class HangingKnotEntity extends HangingEntity {
   public HangingKnotEntity(World2 world) {
      super(world);
   }

   public HangingKnotEntity(World2 world, BlockPos2 pos) {
      super(world, pos);
      // Centres the entity in the block: a position of (3, 4, 5) gives (3.5, 4.5, 5.5).
      this.setPosition((double)pos.getX() + 0.5D, (double)pos.getY() + 0.5D, (double)pos.getZ() + 0.5D);
      float yOffset = 0.125F;
      float halfWidth = 0.1875F;
      float halfHeight = 0.25F;
      // The box is 0.375 wide on X and Z and 0.5 tall, raised by 0.125: at posY 4.5 it spans Y
      // 4.375 to 4.875.
      this.setBoundingBox(new BoundingBox(this.posX - (double)halfWidth, this.posY - (double)halfHeight + (double)yOffset, this.posZ - (double)halfWidth, this.posX + (double)halfWidth, this.posY + (double)halfHeight + (double)yOffset, this.posZ + (double)halfWidth));
   }

   @Override
   public void onUpdate() {
      super.onUpdate();
   }

   @Override
   public void onDataChanged(Direction3 facing) {
   }

   @Override
   public int getWidthPixels() {
      return 9;
   }

   @Override
   public int getHeightPixels() {
      return 9;
   }

   @Override
   public float getYOffset() {
      return -0.0625F;
   }

   @Override
   public boolean isInRangeToRender(double distance) {
      // Renders only while the passed distance is below 1024.
      return distance < 1024.0D;
   }

   @Override
   public void onBroken(Entity3 entity) {
   }

   @Override
   public boolean writeToNBTOptional(Collidable tag) {
      // Returns false, and the two NBT methods below are empty, so no state of the knot is stored
      // or restored.
      return false;
   }

   @Override
   public void writeEntityToNBT(Collidable tag) {
   }

   @Override
   public void readEntityFromNBT(Collidable tag) {
   }

   @Override
   public boolean interactFirst(Player2 player) {
      ItemStack heldItem = player.getHeldItem();
      boolean leashed = false;
      // Runs only on the server side, and only when the held item is the lead.
      if(heldItem != null && heldItem.getItem() == Blocks2.LEAD && !this.world.isRemote) {
         double range = 7.0D;
         // A range of 7 makes the search a cube 14 blocks wide centred on the knot.
         Iterator iterator = this.world.getEntitiesWithinAABB(Mob.class, new BoundingBox(this.posX - range, this.posY - range, this.posZ - range, this.posX + range, this.posY + range, this.posZ + range)).iterator();

         while(iterator.hasNext()) {
            Mob living = (Mob)iterator.next();
            if(living.isLeashed() && living.getLeashHolder() == player) {
               // Moves each of the player's leashed mobs onto this knot; setting the flag keeps
               // the knot from being removed below.
               living.setLeashHolder(this, true);
               leashed = true;
            }
         }
      }

      // If no mob was moved, the click removes the knot instead.
      if(!this.world.isRemote && !leashed) {
         this.setDead();
         if(player.abilities.creativeMode) {
            double range = 7.0D;
            Iterator iterator = this.world.getEntitiesWithinAABB(Mob.class, new BoundingBox(this.posX - range, this.posY - range, this.posZ - range, this.posX + range, this.posY + range, this.posZ + range)).iterator();

            // Release every entity still leashed to this knot
            while(iterator.hasNext()) {
               Mob living = (Mob)iterator.next();
               if(living.isLeashed() && living.getLeashHolder() == this) {
                  living.clearLeashed(true, false);
               }
            }
         }
      }

      // Returns true in every case, including on the client side and when nothing changed.
      return true;
   }

   @Override
   public boolean isHangingOnFence() {
      return this.world.getBlockState(this.hangingPosition).getBlock() instanceof FenceBlock;
   }

   public static HangingKnotEntity createAndSpawn(World2 world, BlockPos2 pos) {
      HangingKnotEntity knot = new HangingKnotEntity(world, pos);
      knot.forceSpawn = true;
      world.spawnEntity(knot);
      return knot;
   }

   public static HangingKnotEntity findAtPosition(World2 world, BlockPos2 pos) {
      int x = pos.getX();
      int y = pos.getY();
      int z = pos.getZ();

      // The box reaches one block past the block corner, e.g. (2, 3, 4) to (4, 5, 6) for (3, 4,
      // 5), which holds a knot centred at (3.5, 4.5, 5.5); only an exact hanging-position match is
      // returned.
      for(HangingKnotEntity knot : (List<HangingKnotEntity>)world.getEntitiesWithinAABB(HangingKnotEntity.class, new BoundingBox((double)x - 1.0D, (double)y - 1.0D, (double)z - 1.0D, (double)x + 1.0D, (double)y + 1.0D, (double)z + 1.0D))) {
         if(knot.getHangingPosition().equals(pos)) {
            return knot;
         }
      }

      // Returns null when no knot hangs at that position.
      return null;
   }
}
