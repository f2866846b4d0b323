/**
 * A material that fills no space: transparent, not solid and blocking no movement (air, light
 * plants).
 */
public class NonInteractiveMob extends ShapeOption {

    public NonInteractiveMob(ConfigSource color) {
        super(color);
        // Marks the material as replaceable.
        this.enableReplaceable();
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean canRender() {
        return false;
    }

    @Override
    public boolean isBlocking() {
        return false;
    }

    @Override
    public boolean isSolid() {
        return false;
    }
}
