import org.lwjgl.opengl.GL11;

/**
 * The base of the entity renderers: draws one kind of entity at a place relative to the camera.
 * The render manager calls {@link #doRender}; it passes the draw on through {@link #render} to
 * {@link #drawEntity}, the names subclasses override, so a subclass may hook in at any of them and
 * call the base's draw through {@code super}.
 */
public abstract class EntityRenderer {
    protected final RenderManager renderManager;
    /** The radius of the entity's shadow (not drawn yet). */
    protected float shadowSize;

    protected EntityRenderer(RenderManager renderManager) {
        this.renderManager = renderManager;
    }

    /** The texture the entity is drawn with, or null for none. */
    public ResourceLocation getTexture(Entity3 entity) {
        // Defers to getEntityTexture. A subclass overriding getTexture leaves getEntityTexture
        // unused for binding.
        return this.getEntityTexture(entity);
    }

    /** The texture under another name: subclasses override one of the two; none by default. */
    public ResourceLocation getEntityTexture(Entity3 entity) {
        return null;
    }

    /** The model the entity is drawn with: model renderers give theirs; none by default. */
    public Widget getMainModel() {
        return null;
    }

    /** Draws the entity at (x, y, z) from the camera, turned by the yaw. */
    public void doRender(Entity3 entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // Each of doRender, render and drawEntity passes on to the next; overriding one skips the
        // rest unless it calls super.
        this.render(entity, x, y, z, entityYaw, partialTicks);
    }

    /** The draw under another name; the base passes it on to {@link #drawEntity}. */
    public void render(Entity3 entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.drawEntity(entity, x, y, z, entityYaw, partialTicks);
    }

    /** The last step of the base's draw: the base itself adds nothing to what subclasses draw. */
    public void drawEntity(Entity3 entity, double x, double y, double z, float entityYaw, float partialTicks) {
    }

    public void bindTexture(ResourceLocation location) {
        // With no texture manager the bind is skipped and whatever was bound before stays bound.
        if (this.renderManager.textureManager != null) {
            this.renderManager.textureManager.bindTexture(location);
        }
    }

    /** Binds the entity's texture; false when it has none. */
    public boolean bindEntityTexture(Entity3 entity) {
        ResourceLocation location = this.getTexture(entity);
        if (location == null) {
            return false;
        }
        this.bindTexture(location);
        return true;
    }

    /** Draws the box as plain white faces, moved by (x, y, z). */
    public void renderOffsetBox(BoundingBox box, double x, double y, double z) {
        // With texturing off, faces take the current colour, white here. Texturing is turned back
        // on at the end, but the colour stays white.
        GlStateManager.disableTexture2D();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // The push and pop keep the translation to this box.
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        double[] xs = {box.minX, box.maxX};
        double[] ys = {box.minY, box.maxY};
        double[] zs = {box.minZ, box.maxZ};
        GL11.glBegin(GL11.GL_QUADS);
        // With i at 0 it draws the three minimum faces with normals of -1, and with i at 1 the
        // three maximum faces with +1: six faces, one quad each.
        for (int i = 0; i < 2; ++i) {
            GL11.glNormal3f(0.0F, i * 2 - 1, 0.0F);
            // The corner order runs the other way when i is 1, so opposite faces wind oppositely.
            GL11.glVertex3d(xs[0], ys[i], zs[0]);
            GL11.glVertex3d(xs[1 - i], ys[i], zs[i]);
            GL11.glVertex3d(xs[1], ys[i], zs[1]);
            GL11.glVertex3d(xs[i], ys[i], zs[1 - i]);
            GL11.glNormal3f(0.0F, 0.0F, i * 2 - 1);
            GL11.glVertex3d(xs[0], ys[0], zs[i]);
            GL11.glVertex3d(xs[i], ys[1 - i], zs[i]);
            GL11.glVertex3d(xs[1], ys[1], zs[i]);
            GL11.glVertex3d(xs[1 - i], ys[i], zs[i]);
            GL11.glNormal3f(i * 2 - 1, 0.0F, 0.0F);
            GL11.glVertex3d(xs[i], ys[0], zs[0]);
            GL11.glVertex3d(xs[i], ys[i], zs[1 - i]);
            GL11.glVertex3d(xs[i], ys[1], zs[1]);
            GL11.glVertex3d(xs[i], ys[1 - i], zs[i]);
        }
        GL11.glEnd();
        GL11.glPopMatrix();
        GlStateManager.enableTexture2D();
    }
}
