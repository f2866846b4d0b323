import java.util.Random;

public class ChunkFeature extends BlockState2 {
    public ChunkFeature() {
        super(ShapeOption.unsmoothed);
        this.setOpaque(true);
        this.setCreativeTab(CreativeTabs.MISC);
    }

    @Override
    public BlockType2 pickBlock(DataContainer ib, Random random, int i) {
        return Blocks2.STONE;
    }

    @Override
    public int getWeight(Random rand) {
        return 4;
    }

    @Override
    public void generate(World2 world, BlockPos2 pos, DataContainer next, Random rand) {
        String[] warDatas = World2.getStrings();
        var bh = world.getHeight(ChunkData.SURFACE, pos);
        // Needs World2.getStrings() to be null and a light of at least 12: then the block drops its
        // items and goes; at 11 it stays.
        if (warDatas == null && bh > 11) {
            var pos2 = world.getContainer(pos);
            this.placeColumn(world, pos, pos2, 0);
            world.markDone(pos);
        }
    }
}
