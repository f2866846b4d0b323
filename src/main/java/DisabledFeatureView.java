/**
 * A ShapeOption built from config that calls enableUsed on creation, yet reports being neither a
 * full cube, renderable nor translucent.
 */
public class DisabledFeatureView extends ShapeOption {

    public DisabledFeatureView(ConfigSource config) {
        super(config);
        enableUsed();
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
    public boolean isTranslucent() {
        return false;
    }
}
