/**
 * A material for blocks drawn by their own renderers (tile entities, portals): nothing about it is
 * solid or opaque, it blocks no movement and its blocks can't be pushed.
 */
public class DisabledTile extends ShapeOption {

    public DisabledTile(ConfigSource color) {
        super(color);
        // Replaceable is the one trait switched on; the four overrides below report every physical
        // trait as false.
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
