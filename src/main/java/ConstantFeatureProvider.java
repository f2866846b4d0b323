/**
 * Always reports itself enabled, and createFeature returns null for every stack, level and player.
 */
public class ConstantFeatureProvider extends BlockType2{
    @Override
    public boolean isEnabled() {
        return true;
    }

    public Packet createFeature(
            ItemStack holder,
            World level,
            Player player) {
        return null;
    }

}
