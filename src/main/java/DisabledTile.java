/**
 * The material of air and fire: nothing about it is solid or opaque, it blocks no movement and a
 * block placed into its space replaces it.
 */
public class DisabledTile extends ShapeOption {

    public DisabledTile(ConfigSource color) {
        super(color);
        this.enableReplaceable();
    }

    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    public boolean isFullCube() {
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
