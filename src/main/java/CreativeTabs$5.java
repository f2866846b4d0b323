/**
 * Creative tab whose icon is the ready item Blocks2.fifthTabIcon, returned without conversion.
 */
public final class CreativeTabs$5 extends CreativeTabs {
	public CreativeTabs$5(int index, String label) {
		super(index, label);
	}

	@Override
	public BlockType2 getIconItem() {
		return Blocks2.fifthTabIcon;
	}
}
