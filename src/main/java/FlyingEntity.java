/**
 * Option that marks itself and uses the short shape; it reports as opaque, not replaceable and not
 * a full cube.
 */
public class FlyingEntity extends ShapeOption {
	public FlyingEntity(ConfigSource containingFile) {
		super(containingFile);
		this.enableMarked();
		this.useShortShape();
	}

	@Override
	public boolean isOpaque() {
		return true;
	}

	@Override
	public boolean isReplaceable() {
		return false;
	}

	@Override
	public boolean isFullCube() {
		return false;
	}
}
