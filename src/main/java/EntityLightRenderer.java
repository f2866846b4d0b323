/**
 * Drawable that draws a block with the entity texture while an animal's hurt time is nonzero. The
 * block is rotated by the model's left arm and lit by the entity's packed light. drawQuad casts
 * its entity to Animal and forwards it to drawAnimal, and isReady always reports false.
 */
public class EntityLightRenderer implements Drawable {
   private final Frame textures;

   public EntityLightRenderer(Frame texturesIn) {
      this.textures = texturesIn;
   }

   @Override
   public boolean isReady() {
      return false;
   }

   public void drawAnimal(Animal entityIn, float x, float y, float z, float entityYaw, float partialTicks, float scale, float scaleFactor) {
      // Nothing is drawn and no GL state is touched when hurt time is zero.
      if (entityIn.getHurtTime() != 0) {
         ItemModelRenderer itemRendererIn = GameClient.getInstance().getItemRenderer();
         int nudgedScale;
         GlStateManager.pushMatrix();
         GlStateManager.enableRescale();
         // Converts the left arm's X angle from radians to degrees and adds 5, so an angle of pi/2
         // gives 95 degrees.
         GlStateManager.rotate(5.0F + 180.0F * ((HumanoidModel3)this.textures.getModel()).leftArm.rotateAngleX / (float) Math.PI, 1.0F, 0.0F, 0.0F);
         GlStateManager.rotate(90.0F, 1.0F, 0.0F, 0.0F);
         GlStateManager.translate(-0.9375F, -0.625F, -0.9375F);
         float scale2 = 0.5F;
         // The negative Y scale flips the block vertically while halving it on every axis.
         GlStateManager.scale(scale2, -scale2, scale2);
         nudgedScale = entityIn.getPackedLight(z);
         // Split the packed light value into its two lightmap coordinates
         int k = nudgedScale % 65536;
         // Example: a packed value of 15728880 gives k = 240 and a second coordinate of 240.
         nudgedScale /= 65536;
         GLState.setLightmapCoords(GLState.lightmapUnit, (float)k / 1.0F, (float)nudgedScale / 1.0F);
         GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
         this.textures.bindTexture(Textures.ENTITY_TEXTURE);
         itemRendererIn.renderBlock(Blocks.DEFAULT_BLOCK.getDefaultState(), 1.0F);
         // Push and pop must stay paired, or later draws would inherit this rotation, translation
         // and scale.
         GlStateManager.popMatrix();
         GlStateManager.disableRescale();
      }

   }

   @Override
   public void drawQuad(Entity2 entityIn, float x, float y, float z, float entityYaw, float partialTicks, float scale, float scaleFactor) {
      // Any entity passed here must be an Animal, or the cast throws ClassCastException.
      this.drawAnimal((Animal)entityIn, x, y, z, entityYaw, partialTicks, scale, scaleFactor);
   }
}
