/**
 * Block state that always reports itself opaque and returns light level 15, whatever the world,
 * position, neighbours or direction.
 */
public class OpaqueBlock extends BlockState2 {

	public OpaqueBlock(ShapeOption use, ConfigSource observe) {
		super(use, observe);
	}

	@Override
	public boolean isOpaque() {
		return true;
	}

	@Override
	public int getLightLevel(WorldAccess2 world, BlockPos2 pos, DataContainer neighbors, Direction3 direction) {
		return 15;
	}

}
