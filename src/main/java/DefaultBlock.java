/**
 * The {@code DefaultBlock} class corresponds to a basic block.
 */
public class DefaultBlock extends BlockState2 {

    /**
     * Ctor.
     */
    public DefaultBlock() {
        super(ShapeOption.unsmoothed);
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public ConfigSource getConfigSource(DataContainer container) {
        // Every instance reports the default config source, ignoring the container.
        return ConfigSource.DEFAULT;
    }
}
