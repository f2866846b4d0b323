/** A rarer form of a biome: it takes the parent's name, climate and heights, and counts as the parent's kind. */
public class VariantBiome extends Biome {
    protected final Biome parent;

    public VariantBiome(int id, Biome parent) {
        super(id);
        this.parent = parent;
        // The parent's name, climate and heights are read once, here; later changes to the parent
        // are not followed.
        this.setBiomeName(parent.biomeName + " Variant").setClimate(parent.temperature, parent.rainfall)
                .setHeight(parent.minHeight, parent.heightVariation);
    }

    @Override
    public Class<? extends Biome> getBiomeClass() {
        // Using the parent's class makes every check by biome class treat the variant as the
        // parent's kind.
        return this.parent.getBiomeClass();
    }
}
