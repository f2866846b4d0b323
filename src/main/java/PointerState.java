/**
 * Mutable pointer position with pressed and dragging flags, all set directly by callers.
 */
public class PointerState
{
	public float pointerX;
	public float pointerY;
	public boolean pressed;
	public boolean dragging;

	public void reset()
	{
	}
}
