/**
 * The provider that dimension id 1 gets from {@link WorldProvider#createProvider}: no sky light
 * and no sun.
 */
public class EndProvider extends WorldProvider {

    public EndProvider() {
        // Id 1 matches what createProvider maps here; noSky leaves the dimension without sky
        // light.
        this.dimensionId = 1;
        this.noSky = true;
    }

    @Override
    public boolean isSurfaceWorld() {
        return false;
    }

    @Override
    public boolean hasVisibleSun() {
        return false;
    }

    @Override
    public String getDimensionName() {
        return "The End";
    }

    @Override
    public String getDimensionSuffix() {
        return "_end";
    }
}
