/*
 * Draws a flow entity's stored block state as a block model at the entity's position, using the
 * item texture. Drawing is skipped when the entity has no container, when the world already holds
 * that same container object at the entity's block position, or when the render type is not 3.
 * Otherwise a translated matrix is pushed, a quad buffer is filled and drawn, the GL state is
 * restored, and the base renderer runs. The Entity3 overrides cast to FlowEntity and route here.
 */
import org.lwjgl.opengl.GL11;

public class ItemRenderer extends EntityRenderer {
	/** The last one the render manager made: RotatedRenderer draws items through it. */
	public static ItemRenderer instance;

	public ItemRenderer(RenderManager manager) {
		super(manager);
		instance = this;

		this.shadowSize = .5f;
	}
	
	public void renderDisplay(FlowEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
		DataContainer c = entity.getContainer();
		if(c == null) return;
		
		bindTexture(Textures.ITEM_TEXTURE);
		
		c = entity.getContainer();
		BlockState2 state = c.getStorage();
		BlockPos2 pos = new BlockPos2(entity);
		World2 world = entity.getWorld();
		
		// nothing to draw when the world already holds this container at the position
		if(c == world.getBlockState(pos)) return;
		
		if(state.getRenderType() == -1)
			return;
		if(state.getRenderType() != 3)
			return;
		GlStateManager.pushMatrix();
		GlStateManager.translate((float) x, (float) y, (float) z);
		GlStateManager.enableRescaleNormal();
		Tessellator tess = Tessellator.getInstance();
		BufferBuilder render = tess.getBuffer();
		render.begin(GL11.GL_QUADS, TileSets.primaryList);
		// The block renderer places vertices at world coordinates for pos, so this offset moves
		// the block's bottom centre to the matrix origin; for example, pos (10, 64, -3) gives
		// (-10.5, -64, 2.5).
		render.setTranslation(-pos.getX() - .5f, -pos.getY(), -pos.getZ() - .5f);
		
		ItemModelRenderer itemRenderer = GameClient.getInstance().getItemRenderer();
		
		ItemContainer model = itemRenderer.getModel(c, world, null);
		itemRenderer.getBlockRenderer().render(world, model, c, pos, render, false);
		// The buffer is shared through the tessellator, so the offset must be cleared before
		// drawing or later users would inherit it.
		render.setTranslation(0, 0, 0);
		tess.draw();
		GlStateManager.disableRescaleNormal();
		GlStateManager.popMatrix();
		
		super.doRender(entity, x, y, z, entityYaw, partialTicks);
	}
	
	/** Draws a stack through the manager's item renderer, one block across about the origin. */
	public void renderItem(ItemStack stack) {
		this.renderManager.getItemRenderer().renderItem(stack, PoseSlot.DEFAULT);
	}

	public ResourceLocation getEntityTexture(FlowEntity entity) {
		return Textures.ITEM_TEXTURE;
	}

	@Override
	public ResourceLocation getTexture(Entity3 entity) {
		// Any entity that is not a FlowEntity throws ClassCastException here.
		return getEntityTexture((FlowEntity) entity);
	}

	@Override
	public void doRender(Entity3 entity, double x, double y, double z, float entityYaw, float partialTicks) {
		renderDisplay((FlowEntity) entity, x, y, z, entityYaw, partialTicks);
	}
}
