/**
 * The jungle biomes: the shore layer gives them a jungle edge where they meet other land.
 */
public class JungleBiome extends Biome {

    public JungleBiome(int id) {
        super(id);
    }
}
