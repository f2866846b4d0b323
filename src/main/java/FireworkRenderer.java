/*
 * Draws a burst of additive-blended light rays while an entity's deathTime is positive. A progress
 * value from deathTime and z sets how many rays are drawn; past 0.8 it also fades the rays and
 * makes them longer and wider. A Random with the fixed seed 432 yields the same ray directions
 * every frame, so the burst grows steadily instead of flickering. drawQuad casts the entity and
 * forwards its arguments.
 */
import java.util.Random;

import org.lwjgl.opengl.GL11;

public class FireworkRenderer implements Drawable {
	public void renderFirework(FireworkEntity entity, float x, float y, float z, float yaw, float netHeadYaw,
			float headPitch, float roll) {
		if (entity.deathTime > 0) {
			Tessellator tessellator = Tessellator.getInstance();
			BufferBuilder bufferBuilder = tessellator.getBuffer();
			GuiLighting.resetLighting();
			float yaw2 = ((entity.deathTime + z) / 200.0F);
			float yaw3 = 0.0F;
			if (yaw2 > 0.8F) {
				// yaw3 rises from 0 to 1 over the last fifth of progress, so a yaw2 of 0.9 gives
				// 0.5.
				yaw3 = (yaw2 - 0.8F) / 0.2F;
			}
			Random random = new Random(432L);
			GlStateManager.disableTexture2D();
			GlStateManager.shadeModel(GL11.GL_SMOOTH);
			GlStateManager.enableBlend();
			GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
			GlStateManager.disableAlpha();
			GlStateManager.enableCull();
			GlStateManager.depthMask(false);
			GlStateManager.pushMatrix();
			GlStateManager.translate(0.0F, -1.0F, -2.0F);
			// Ray count is (p + p²)/2 × 60, so a p of 0.5 gives 22.5 and draws 23 rays.
			for (int i = 0; (float) i < (yaw2 + yaw2 * yaw2) / 2.0F * 60.0F; ++i) {
				// The rotations add up across rays because there is no push per ray, so each ray
				// turns from where the last one ended.
				GlStateManager.rotate(random.nextFloat() * 360.0F, 1.0F, 0.0F, 0.0F);
				GlStateManager.rotate(random.nextFloat() * 360.0F, 0.0F, 1.0F, 0.0F);
				GlStateManager.rotate(random.nextFloat() * 360.0F, 0.0F, 0.0F, 1.0F);
				GlStateManager.rotate(random.nextFloat() * 360.0F, 1.0F, 0.0F, 0.0F);
				GlStateManager.rotate(random.nextFloat() * 360.0F, 0.0F, 1.0F, 0.0F);
				GlStateManager.rotate(random.nextFloat() * 360.0F + yaw2 * 90.0F, 0.0F, 0.0F, 1.0F);
				// Length runs from 5 to 25 and width from 1 to 3, and yaw3 adds to both.
				float yaw4 = random.nextFloat() * 20.0F + 5.0F + yaw3 * 10.0F;
				float yaw5 = random.nextFloat() * 2.0F + 1.0F + yaw3 * 2.0F;
				bufferBuilder.begin(GL11.GL_TRIANGLE_FAN,
						TileSets.groupFour);
				// The centre vertex is white and grows more transparent as yaw3 rises. The rim
				// vertices have alpha 0, so each ray fades toward its tip.
				bufferBuilder.pos(0.0D, 0.0D, 0.0D).color(255, 255, 255, (int) (255.0F * (1.0F - yaw3)))
						.endVertex();
				bufferBuilder.pos(-0.866 * yaw5, yaw4, (-0.5F * yaw5)).color(255, 0, 255, 0)
						.endVertex();
				bufferBuilder.pos(0.866 * yaw5, yaw4, (-0.5F * yaw5)).color(255, 0, 255, 0)
						.endVertex();
				bufferBuilder.pos(0.0D, yaw4, (1.0F * yaw5)).color(255, 0, 255, 0).endVertex();
				// Repeating the first rim vertex closes the fan into three triangles.
				bufferBuilder.pos(-0.866 * yaw5, yaw4, (-0.5F * yaw5)).color(255, 0, 255, 0)
						.endVertex();
				tessellator.draw();
			}
			GlStateManager.popMatrix();
			GlStateManager.depthMask(true);
			GlStateManager.disableCull();
			GlStateManager.disableBlend();
			GlStateManager.shadeModel(GL11.GL_FLAT);
			GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
			GlStateManager.enableTexture2D();
			GlStateManager.enableAlpha();
			GuiLighting.configureLighting();
		}
	}

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public void drawQuad(Entity2 entity, float x, float y, float z, float yaw, float roll, float pitch, float scale) {
		this.renderFirework((FireworkEntity) entity, x, y, z, yaw, roll, pitch, scale);
	}
}
