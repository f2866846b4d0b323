import java.util.Random;

/**
 * Ore block that drops Blocks2.gem, 3 to 7 at a time. A bonus level n adds 0 to n more, and the
 * total is capped at 9.
 */
public class DropOreBlock extends BlockState2 {
    public DropOreBlock() {
        super(ShapeOption.shortY512B, ConfigSource.DEFAULT);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public BlockType2 getItemDropped(DataContainer blockStateType, Random random, int n) {
        return Blocks2.gem;
    }

    @Override
    public int quantityDropped(Random random) {
        return 3 + random.nextInt(5);
    }

    @Override
    public int quantityDroppedWithBonus(int n, Random random) {
        return Math.min(9, this.quantityDropped(random) + random.nextInt(n + 1));
    }
}
