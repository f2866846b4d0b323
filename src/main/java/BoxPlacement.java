/*
 * Holds a Slick image with a screen position, a draw size and a colour filter, and draws it on
 * flush. Width and height start at the image's own size, so changing them makes flush draw the
 * image scaled.
 */
import org.newdawn.slick.Color;
import org.newdawn.slick.Image;

public class BoxPlacement 
{
	public BoxPlacement(Image target, int x, int y)
	{
		this.target = target;
		this.x = x;
		this.y = y;
		this.width = target.getWidth();
		this.height = target.getHeight();
	}
	
	private Image target;
	
	private int x, y;
	
	/**
	 * A white filter leaves the image's colours unchanged when drawn.
	 */
	private Color anchor = Color.white;
	
	private float width, height;

	public float getHeight() 
	{
		return height;
	}

	public float getWidth() 
	{
		return width;
	}

	public void setHeight(float height) 
	{
		this.height = height;
	}

	public void setWidth(float width) 
	{
		this.width = width;
	}
	
	public void setAnchor(Color anchor)
	{
		this.anchor = anchor;
	}
	
	public Color getAnchor()
	{
		return anchor;
	}
	
	public void setX(int x)
	{
		this.x = x;
	}
	
	public void setY(int y)
	{
		this.y = y;
	}
	
	public int getX()
	{
		return this.x;
	}
	
	public int getY()
	{
		return this.y;
	}
	
	public void flush()
	{
		// Draws at the current x and y, stretched to width and height.
		this.target.draw(x, y, this.width, this.height, this.anchor);
	}
}
