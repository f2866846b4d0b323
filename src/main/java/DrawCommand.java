/*
 * Holds one drawing step: a kind code, a Slick shape outline, its non-geometric SVG data and a
 * transform, set once in the constructor and exposed only through getters.
 */
import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Transform;
import org.newdawn.slick.svg.NonGeometricData;

public class DrawCommand {
	/**
	 * Candidate kind codes; the constructor stores any int without checking it against these.
	 */
	public static final int STATE_ONE = 1;
	public static final int STATE_TWO = 2;
	public static final int STATE_THREE = 3;
	public static final int STATE_FOUR = 4;
	public static final int STATE_FIVE = 5;
	private int kind;
	private Shape outline;
	private NonGeometricData paint;
	private Transform tracker;

	public DrawCommand(int kind, Shape outline, NonGeometricData paint,
			Transform tracker) {
		this.outline = outline;
		this.paint = paint;
		this.kind = kind;
		this.tracker = tracker;
	}

	public Transform getTracker() {
		return tracker;
	}

	public int getKind() {
		return kind;
	}

	public Shape getOutline() {
		return outline;
	}

	public NonGeometricData getPaint() {
		return paint;
	}
}
