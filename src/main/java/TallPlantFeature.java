/** The small tree ({@link ForestSurfaceGenerator}) of the wood its material type names. */
public class TallPlantFeature extends ForestSurfaceGenerator {

    /** The kinds of tree by their wood. */
    public enum MaterialType {
        FOREST(WoodBlock.WoodType.OAK);

        private final WoodBlock.WoodType wood;

        MaterialType(WoodBlock.WoodType wood) {
            this.wood = wood;
        }
    }

    public TallPlantFeature(boolean notify) {
        super(notify);
    }

    public void setMaterialType(MaterialType type) {
        this.log = Blocks.LOG.getDefaultState().with(VariantLogBlock.VARIANT, type.wood);
        this.leaves = this.leaves.with(VariantLeavesBlock.VARIANT, type.wood);
    }
}
