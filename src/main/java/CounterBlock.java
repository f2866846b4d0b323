/*
 * Standard-shaped block in the building-blocks creative tab that reports a fixed tick rate of 3
 * and drops the counter item.
 */
import java.util.Random;

public class CounterBlock extends BlockState2 {

	public CounterBlock() {
		super(ShapeOption.STANDARD);
		this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
	}

	@Override
    public int getTickRate(Random random) {
        return 3;
    }

	@Override
	public BlockType2 getItemDropped(DataContainer dataContainer, Random random, int i) {
		return Blocks2.COUNTER_ITEM;
	}
}
