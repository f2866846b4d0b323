/**
 * A tile-entity renderer, as the render chunks see it.
 */
public interface RenderEntry {
    /** Whether the renderer draws its tile entity every frame even out of its chunk's view. */
    boolean shouldRender();
}
