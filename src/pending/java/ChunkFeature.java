import java.util.Random;

public class ChunkFeature extends BlockState2 {
    public ChunkFeature() {
        super(BlockMaterial.UNSMOOTHED);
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
        // Needs World2.getStrings() to be null and a surface height of at least 12; at 11 nothing
        // is placed.
        if (warDatas == null && bh > 11) {
            var pos2 = world.getTopY(pos);
            this.placeColumn(world, pos, pos2, 0);
            world.markDone(pos);
        }
    }
}
