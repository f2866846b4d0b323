/** The two-block-high plants' placer ({@link OreClusterGenerator}) under the names the forest sets its kind by. */
public class TallPlantFeature extends OreClusterGenerator {

    /** The kinds under the names the biomes pick them by; no file says which kind the forest's is: tall grass. */
    public static final class MaterialType {
        public static final Material$MaterialType FOREST = Material$MaterialType.GRASS;
    }

    public void setMaterialType(Material$MaterialType type) {
        // The kind becomes the placer's fill state.
        this.setFillState(type);
    }
}
