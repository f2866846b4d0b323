/**
 * Creative tab whose icon is Blocks.fourthTabIcon, converted to an item through
 * BlockType2.fromBlock.
 */
public final class CreativeTabs$4 extends CreativeTabs {
	public CreativeTabs$4(int index, String label) {
		super(index, label);
	}

	@Override
	public BlockType2 getIconItem() {
		return BlockType2.fromBlock(Blocks.fourthTabIcon);
	}
}
