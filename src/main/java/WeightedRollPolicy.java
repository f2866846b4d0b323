/*
 * Rolls a base of 2 to 4 plus 0 to level, clamped to 1 through 4; the drop is always the default
 * block and the category is NONE.
 */
import java.util.Random;

public class WeightedRollPolicy extends BlockState2 {
	public WeightedRollPolicy(ShapeOption shape) {
		super(shape);
		setCreativeTab(CreativeTabs.MISC);
	}

	@Override
	public int rollLevel(int level, Random random) {
		// A level below 0 gives nextInt a non-positive bound, which Random rejects.
		return MathHelper.clamp(this.rollBase(random)
				+ random.nextInt(level + 1), 1, 4);
	}

	@Override
	public int rollBase(Random random) {
		return 2 + random.nextInt(3);
	}

	@Override
	public BlockType2 selectDrop(DataContainer container, Random random,
			int fortune) {
		return Blocks2.DEFAULT_BLOCK;
	}

	@Override
	public ConfigSource getCategory(DataContainer container) {
		return ConfigSource.NONE;
	}
}
