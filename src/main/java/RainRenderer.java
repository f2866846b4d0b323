import java.util.List;

/**
 * The flat world's chunk generator: every column holds the layers its generator options name.
 */
public class RainRenderer extends GeneratorBase {

    private final List<DataContainer> layers;

    public RainRenderer(World2 world, long seed, boolean mapFeatures, String options) {
        super(world);
        this.layers = ResourceReader.read(options).getLayers();
    }

    @Override
    public BlockState getBlockAt(int x, int z) {
        BlockState chunk = new BlockState(this.world, x, z);
        // Layer index is the height: the first layer fills y 0, the next y 1. An air layer is
        // skipped, so that height stays empty.
        for (int y = 0; y < this.layers.size(); ++y) {
            DataContainer state = this.layers.get(y);
            if (state.getStorage() == Blocks.air) {
                continue;
            }
            for (int i = 0; i < 256; ++i) {
                // One pass covers all 256 columns, e.g. i 37 gives x 5, z 2.
                chunk.setState(new BlockPos2(i & 15, y, i >> 4), state);
            }
        }
        return this.finish(chunk);
    }
}
