/**
 * Draws a world entity's DataContainer as an item model, and drawQuad casts its entity to
 * WorldEntity before delegating, so other types throw ClassCastException. Nothing is drawn when
 * the storage option is ShapeOption.subclassedDefault. Otherwise it pushes a matrix, translates
 * and rotates the model (20 degrees about X, 45 about Y), scales by 0.5 with X and Y mirrored,
 * sets the lightmap from the entity's packed light, binds the items texture and renders, then pops
 * the matrix. The light splits into low and high 16 bits: 15728880 gives 240 and 240. Of the angle
 * and scale arguments, only partialTicks is read.
 */
public class WorldItemRenderer implements Drawable {
    private final TextureManager textureManager;

    public WorldItemRenderer(TextureManager textureManager) {
        this.textureManager = textureManager;
    }

    public void renderItemInWorld(WorldEntity entity, float yaw, float pitch, float partialTicks, float scale, float shadow, float roll, float swing) {
        DataContainer dataContainer = entity.getDataContainer();
        if (dataContainer.getStorage().getOption() != ShapeOption.subclassedDefault) {
            ItemModelRenderer baseRenderer = GameClient.getInstance().getItemRenderer();
            GlStateManager.pushMatrix();
            GlStateManager.enableRescaleNormal();
            GlStateManager.translate(0.0F, 0.6875F, -0.75F);
            GlStateManager.rotate(20.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager.rotate(45.0F, 0.0F, 1.0F, 0.0F);
            GlStateManager.translate(0.25F, 0.1875F, 0.25F);
            float scaleFactor = 0.5F;

            GlStateManager.scale(-scaleFactor, -scaleFactor, scaleFactor);
            int light = entity.getLightCoords(partialTicks);
            int lightPacked = light % 65536;
            int lightEmission = light / 65536;
            GLState.multiTexCoord(GLState.LIGHTMAP_UNIT, (float) lightPacked, (float) lightEmission);
            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            this.textureManager.bindTexture(Textures.ITEMS_TEXTURE);
            baseRenderer.renderModel(dataContainer, 1.0F);
            GlStateManager.popMatrix();
            GlStateManager.disableRescaleNormal();
        }
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void drawQuad(Entity2 ent, float yaw, float pitch, float partialTicks, float scale, float shadow, float roll, float swing) {
        this.renderItemInWorld((WorldEntity) ent, yaw, pitch, partialTicks, scale, shadow, roll, swing);
    }
}
