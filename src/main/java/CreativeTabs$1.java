/**
 * Creative tab whose icon is Blocks.firstTabIcon, converted to an item through
 * BlockType2.fromBlock.
 */
public final class CreativeTabs$1 extends CreativeTabs {
	public CreativeTabs$1(int index, String label) {
		super(index, label);
	}

	@Override
	public BlockType2 getIconItem() {
		return BlockType2.fromBlock(Blocks.firstTabIcon);
	}
}
