/**
 * The living-entity renderer as its render layers see it: the model it draws and its texture binding
 * ({@link EntityRenderer2} is one).
 */
public interface Frame {
    Widget getModel();

    /** The model under another name. */
    default Widget getWidget() {
        // Returns the same object, so implementers only need to provide getModel.
        return this.getModel();
    }

    void bindTexture(ResourceLocation location);

    /** The render manager, through which a layer draws other entities (the stuck arrows). */
    RenderManager getParticleManager();

    /** Moves a long (full-3D) item held in the hand into place; the renderers hold it as it is. */
    default void pushState() {
    }
}
