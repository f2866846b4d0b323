/**
 * Keeps a position, camera data and world together in final fields for rendering code.
 */
public class RenderContext {
	public final BlockPos2 pos;

	public final DataContainer camera;

	public final Collidable world;

	public RenderContext(BlockPos2 pos, DataContainer camera, Collidable world) {
		this.pos = pos;
		this.camera = camera;
		this.world = world;
	}
}
