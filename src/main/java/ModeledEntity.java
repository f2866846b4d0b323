/*
 * Particle that shows a CreatureModelEntity floating in front of the viewer and fading in and out
 * over a 30-tick life. Motion and gravity are zeroed, so its position does not drift. init builds
 * and loads the model only once. When a model exists, render sets up blending and full-bright
 * lighting, places the model relative to the viewer's yaw and pitch, and draws it through the
 * RenderManager.
 */
import org.lwjgl.opengl.GL11;

public class ModeledEntity extends Particle2 {
   private Entity2 model;

   public ModeledEntity(World2 world, double x, double y, double z) {
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      this.particleRed = this.particleGreen = this.particleBlue = 1.0F;
      this.motionX = this.motionY = this.motionZ = 0.0D;
      this.particleGravity = 0.0F;
      this.particleMaxAge = 30;
   }

   @Override
   public int getRenderType() {
      return 3;
   }

   @Override
   public void init() {
      super.init();
      if (this.model == null) {
         CreatureModelEntity entity = new CreatureModelEntity(this.world);
         entity.load();
         this.model = entity;
      }

   }

   @Override
   public void render(BufferBuilder buffer, Entity3 viewer, float partialTicks, float f1, float f2, float f3, float f4, float f5) {
      if (this.model != null) {
         RenderManager renderManager = GameClient.getInstance().getRenderManager();
         renderManager.setRenderOffset(interpPosX, interpPosY, interpPosZ);
         float scale = 0.42553192F;
         // Runs from 0 to 1 across the particle's life; at age 15 with partialTicks 0 it is 15/30
         // = 0.5.
         float progress = ((float)this.particleAge + partialTicks) / (float)this.particleMaxAge;
         GlStateManager.depthMask(true);
         GlStateManager.pushMatrix();
         GlStateManager.toggleBlend();
         GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
         float light = 240.0F;
         GLState.setLightmapCoords(GLState.LIGHTMAP, light, light);
         // Clearing the matrix drops the world transform, so the following steps place the model
         // relative to the camera rather than the world.
         GlStateManager.loadIdentity();
         // Alpha follows a sine arch: 0.05 at the start and end of life, and 0.55 at the midpoint.
         GlStateManager.color(1.0F, 1.0F, 1.0F, 0.05F + 0.5F * MathHelper.sin(progress * (float) Math.PI));
         GlStateManager.translate(0.0F, 1.8F, 0.0F);
         GlStateManager.rotate(180.0F - viewer.yaw, 0.0F, 1.0F, 0.0F);
         // Tilt sweeps from 60 to -90 degrees over the particle's life, offset by the viewer's
         // pitch.
         GlStateManager.rotate(60.0F - 150.0F * progress - viewer.rotationPitch, 1.0F, 0.0F, 0.0F);
         GlStateManager.translate(0.0F, -0.4F, -1.5F);
         GlStateManager.scale(scale, scale, scale);
         // Setting the previous yaw values as well keeps interpolation from turning the model
         // between frames.
         this.model.yaw = this.model.prevRotationYaw = 0.0F;
         this.model.headYaw = this.model.prevHeadYaw = 0.0F;
         renderManager.renderEntity(this.model, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks);
         GlStateManager.popMatrix();
         // This second toggle reverses the blend toggle made before drawing.
         GlStateManager.toggleBlend();
      }

   }
}
