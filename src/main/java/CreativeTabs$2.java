/**
 * Creative tab whose icon is Blocks.secondTabIcon, converted through BlockType2.fromBlock and
 * drawn with the meta value of Material$MaterialType.tabIconType.
 */
public final class CreativeTabs$2 extends CreativeTabs {
	public CreativeTabs$2(int index, String label) {
		super(index, label);
	}

	@Override
	public BlockType2 getIconItem() {
		return BlockType2.fromBlock(Blocks.secondTabIcon);
	}

	@Override
	public int getIconMeta() {
		return Material$MaterialType.tabIconType.getMeta();
	}
}
