/**
 * The living-entity renderer as its render layers see it: the model it draws and its texture binding
 * ({@link EntityRenderer2} is one).
 */
public interface Frame {
    Widget getModel();

    void bindTexture(ResourceLocation location);
}
