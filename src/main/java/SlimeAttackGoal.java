/**
 * When activated while the owner has a target that is an angry Creature, arms a ten-tick
 * countdown. On the tick it reaches zero, the goal finds the first inventory stack it can split
 * and throws part of it forward from the owner's head. Stacks of three block kinds larger than
 * three are halved. A fourth kind larger than five is converted three-to-one into the first kind.
 * Only one stack is thrown per countdown.
 */
public class SlimeAttackGoal extends PassiveMobEntity {
   /**
    * Ticks left before the throw; zero means onTick skips the throw.
    */
   private int cooldown;
   private final Creature owner2;

   public SlimeAttackGoal(Creature owner2) {
      super(owner2, Creature.class, 3.0F, 0.02F);
      this.owner2 = owner2;
   }

   @Override
   public void onActivate() {
      super.onActivate();
      if (!this.owner2.hasTarget() || !(this.target instanceof Creature) || !((Creature)this.target).isAngry()) {
         this.cooldown = 0;
      } else {
         this.cooldown = 10;
      }

   }

   @Override
   public void onTick() {
      super.onTick();
      // The throw runs only on the tick the count goes from 1 to 0, so at most once per
      // activation.
      if (this.cooldown > 0) {
         --this.cooldown;
         if (this.cooldown != 0) {
            return;
         }
      } else {
         return;
      }

      // Once the delay runs out, split off one surplus stack and throw it
      Inventory inventory = this.owner2.getInventory();

      ItemStack item;
      BlockType2 itemById;
      for(int i = 0; i < inventory.getSize(); ++i) {
         item = inventory.getStack(i);
         ItemStack droppedStack = null;
         if (item != null) {
            itemById = item.getItem();
            if (itemById == Blocks2.blockOne || itemById == Blocks2.blockTwo || itemById == Blocks2.blockThree) {
               if (item.stackSize > 3) {
                  // Example: a stack of 7 gives half 3, keeping 4 and throwing 3.
                  int half = item.stackSize / 2;
                  item.stackSize -= half;
                  droppedStack = new ItemStack(itemById, half, item.getDamage());
               }
            } else if (itemById == Blocks2.blockFour && item.stackSize > 5) {
               // Example: 11 gives 11/2=5, then 5/3=1, so 3 are removed (leaving 8) and 1 of the
               // first kind is thrown.
               int converted = item.stackSize / 2 / 3;
               item.stackSize -= converted * 3;
               droppedStack = new ItemStack(Blocks2.blockOne, converted, 0);
            }

            if (item.stackSize <= 0) {
               inventory.setStack(i, null);
            }
         }

         if (droppedStack != null) {
            // Spawns slightly below eye level.
            double spawnY = this.owner2.posY - 0.30000001192092896 + this.owner2.getEyeHeight();
            Particle3 droppedItem = new Particle3(this.owner2.world, this.owner2.posX, spawnY, this.owner2.posZ, droppedStack);
            float speed = 0.3F;
            // Yaw and pitch are converted from degrees to radians to aim along the facing at speed
            // 0.3; Y gets an extra 0.1 lift.
            droppedItem.motionX = (double)(-MathHelper.sin(this.owner2.yaw / 180.0F * (float) Math.PI) * MathHelper.cos(this.owner2.rotationPitch / 180.0F * (float) Math.PI) * speed);
            droppedItem.motionZ = (double)(MathHelper.cos(this.owner2.yaw / 180.0F * (float) Math.PI) * MathHelper.cos(this.owner2.rotationPitch / 180.0F * (float) Math.PI) * speed);
            droppedItem.motionY = (double)(-MathHelper.sin(this.owner2.rotationPitch / 180.0F * (float) Math.PI) * speed + 0.1F);
            droppedItem.spawn();
            this.owner2.world.spawnEntity(droppedItem);
            break;
         }
      }

   }
}
