/**
 * Creative tab whose icon is Blocks.twelfthTabIcon, converted to an item through
 * BlockType2.fromBlock.
 */
public final class CreativeTabs$12 extends CreativeTabs {
	public CreativeTabs$12(int index, String label) {
		super(index, label);
	}

	@Override
	public BlockType2 getIconItem() {
		return BlockType2.fromBlock(Blocks.twelfthTabIcon);
	}
}
