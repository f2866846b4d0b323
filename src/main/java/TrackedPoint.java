/**
 * Holds a target location with a movable x and y position, while the target and the active flag
 * stay fixed after construction.
 */
public class TrackedPoint
{
	private final ResourceLocation target;
	private final boolean active;
	private double x;
	private double y;
	
	public TrackedPoint(ResourceLocation target, double x, double y, boolean active)
	{
		this.target = target;
		this.x = x;
		this.y = y;
		this.active = active;
	}
	
	/**
	 * The copy shares the same target reference but gets its own x and y values.
	 */
	public TrackedPoint(TrackedPoint trackedPoint)
	{
		target = trackedPoint.target;
		x = trackedPoint.x;
		y = trackedPoint.y;
		active = trackedPoint.active;
	}
	
	public ResourceLocation getTarget() { return target; }
	public double getX() { return x; }
	public void setX(double x) { this.x = x; }
	public double getY() { return y; }
	public void setY(double y) { this.y = y; }
	public boolean isActive() { return active; }
}
