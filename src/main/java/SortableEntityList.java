/**
 * A block's states over the given properties, under the name the pillar blocks create them by.
 */
public class SortableEntityList extends BlockState2.TypeOption {
    /**
     * The properties pass through unchanged; no states are added here.
     */
    public SortableEntityList(BlockState2 block, Describable... properties) {
        super(block, properties);
    }
}
