/**
 * The provider that dimension id -1 gets from {@link WorldProvider#createProvider}: no sky light,
 * fog, and a world border whose centre is an eighth of the surface world's.
 */
public class NetherProvider extends WorldProvider {

    public NetherProvider() {
        // The id createProvider maps to this provider.
        this.dimensionId = -1;
        this.hot = true;
        this.noSky = true;
    }

    @Override
    public boolean isSurfaceWorld() {
        return false;
    }

    @Override
    public WorldBorder createWorldBorder() {
        // Each call makes a new border whose centre is scaled down to an eighth.
        return new NetherProvider$1(this);
    }

    @Override
    public String getDimensionName() {
        return "Nether";
    }

    @Override
    public String getDimensionSuffix() {
        return "_nether";
    }
}
