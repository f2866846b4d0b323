/*
 * Scrollable list that draws a centred, formatted title header and serves its rows from a supplied
 * List, whose elements are cast to BaseEntry on access.
 */
import java.util.List;

public abstract class SelectionList
extends ScrollableList
{
	public final GameClient game;
	public final List items;
	
	public SelectionList(GameClient screen, int width, int height, List items)
	{
		super(screen, width, height, 32, height - 55 + 4, 36);
		game = screen;
		this.items = items;
		showSelectionBox = false;
		// Header height is one and a half font lines.
		setHeader(true, (int) (screen.fontRenderer.lineHeight * 1.5F));
	}
	
	@Override
	public void drawHeader(int x, int y, Tessellator tessellator)
	{
		String title = Formatting.HEADER + "" + Formatting.EMPHASIS + getTitle();
		// Centres the title on the list width and places it no lower than three pixels below top.
		game.fontRenderer.drawString(title, x + (width / 2) - game.fontRenderer.getStringWidth(title) / 2, Math.min(top + 3, y), 16777215);
	}
	
	public abstract String getTitle();
	
	public List getItems()
	{
		return items;
	}
	
	@Override
	public int getSize()
	{
		return getItems().size();
	}
	
	public BaseEntry getItemAt(int index)
	{
		// Every item must be a BaseEntry, or this cast throws ClassCastException.
		return (BaseEntry) getItems().get(index);
	}
	
	@Override
	public int getListWidth()
	{
		return width;
	}
	
	@Override
	public int getContentHeight()
	{
		return height - 6;
	}
	
	@Override
	public ScrollableList.Entry getEntry(int index)
	{
		return getItemAt(index);
	}
	
}
