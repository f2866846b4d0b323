/**
 * Creative tab whose icon is the ready item Blocks2.ninthTabIcon, returned without conversion.
 */
public final class CreativeTabs$9 extends CreativeTabs {
	public CreativeTabs$9(int index, String label) {
		super(index, label);
	}

	@Override
	public BlockType2 getIconItem() {
		return Blocks2.ninthTabIcon;
	}
}
