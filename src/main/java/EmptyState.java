/**
 * Block state with nothing in it: it has the lowest priority of -1, no bounding box, is not solid,
 * accepts no data, does nothing on update and lets anything pass through.
 */
public class EmptyState extends BlockState2 {
	public EmptyState() {
		super(ShapeOption.subclassedDefault);
	}

	@Override
	public int getPriority() {
		return -1;
	}

	@Override
	public BoundingBox resolve(World2 world, BlockPos2 blockPos, DataContainer dataContainer) {
		return null;
	}

	@Override
	public boolean isSolid() {
		return false;
	}

	@Override
	public boolean canAccept(DataContainer dataContainer, boolean flag) {
		return false;
	}

	@Override
	public void update(World2 world, BlockPos2 blockPos, DataContainer dataContainer, float f, int i) {
	}

	@Override
	public boolean canPass(World2 world, BlockPos2 blockPos) {
		return true;
	}
}
