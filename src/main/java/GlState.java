/**
 * The OpenGL state front ({@link GlStateManager}) under the name some layers use; it adds nothing.
 */
public class GlState extends GlStateManager {
}
