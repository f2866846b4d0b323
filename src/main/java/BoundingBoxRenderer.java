/**
 * Draws the entity's bounding box, shifted by the gap between the render position and its world
 * position, inside a pushed matrix, then runs the parent drawing.
 */
public class BoundingBoxRenderer extends EntityRenderer {
	public BoundingBoxRenderer(RenderManager manager) {
		super(manager);
	}

	@Override
	public void drawEntity(Entity3 entity, double x, double y, double z, float entityYaw, float partialTicks) {
		GlStateManager.pushMatrix();
		this.renderOffsetBox(entity.getBoundingBox(), x - entity.posX, y - entity.posY, z - entity.posZ);
		GlStateManager.popMatrix();
		super.drawEntity(entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	public ResourceLocation getTexture(Entity3 entity) {
		return null;
	}
}
