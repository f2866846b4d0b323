/**
 * Renderer that casts every entity to ControlledMob and draws it through the parent renderer. When
 * the data container's block is the spawner, it also renders the controller's spawned entity at
 * the entity's position.
 */
public class StatusRenderer extends EntityRenderer2 {

	public StatusRenderer(RenderManager renderManagerIn) {
		super(renderManagerIn);
	}

	public void applyWithEffects(ControlledMob entity, float partialTicks, DataContainer labelMatrix) {
		super.renderEntity(entity, partialTicks, labelMatrix);
		if (labelMatrix.getBlock() == Blocks.SPAWNER) {
			MobSpawnerRenderer.renderSpawnedEntity(entity.getController(),
					entity.posX, entity.posY, entity.posZ, partialTicks);
		}
	}

	@Override
	public void renderEntity(BaseEntity entity, float partialTicks, DataContainer labelMatrix) {
		applyWithEffects((ControlledMob) entity, partialTicks, labelMatrix);
	}

}
