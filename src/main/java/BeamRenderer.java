public class BeamRenderer extends EntityRenderer {
	public BeamRenderer(RenderManager manager) {
		super(manager);
	}

	@Override
	public void renderBeam(Entity3 entity, double x, double y, double z, float partialTicks, float t1) {
		GlStateManager.pushMatrix();
		this.renderOffsetBox(entity.getBoundingBox(), x - entity.posX, y - entity.posY, z - entity.posZ);
		GlStateManager.popMatrix();
		super.renderBeam(entity, x, y, z, partialTicks, t1);
	}

	@Override
	public ResourceLocation getTexture(Entity3 entity) {
		return null;
	}
}
