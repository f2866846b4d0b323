/**
 * A mob six times the inherited size, with more health, speed and follow range, that scores path
 * positions by brightness.
 */
public class WanderingMob extends MobBase {

   public WanderingMob(World2 world) {
      super(world);
      this.setSize(this.width * 6.0F, this.height * 6.0F);
   }

   @Override
   public float getEyeHeight() {
      return 10.440001F;
   }

   @Override
   public void applyAttributes() {
      super.applyAttributes();
      this.getAttribute(MobAttributes.maxHealth).setBaseValue(100.0D);
      this.getAttribute(MobAttributes.movementSpeed).setBaseValue(0.5D);
      this.getAttribute(MobAttributes.followRange).setBaseValue(50.0D);
   }

   @Override
   public float getPathWeight(BlockPos2 pos) {
      // Brightness 0.8 scores 0.3, and anything below 0.5 scores negative.
      return this.world.getBrightness(pos) - 0.5F;
   }
}
