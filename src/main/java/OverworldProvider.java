/**
 * The provider that dimension id 0 gets from {@link WorldProvider#createProvider}: the surface
 * world, with sky and the world's own generator.
 */
public class OverworldProvider extends WorldProvider {

    @Override
    public String getDimensionName() {
        return "Overworld";
    }

    @Override
    public String getDimensionSuffix() {
        // The overworld's suffix is empty, while its name above is not.
        return "";
    }
}
