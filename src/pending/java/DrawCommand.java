public class DrawCommand {
	public static final int STATE_ONE = 1;
	public static final int STATE_TWO = 2;
	public static final int STATE_THREE = 3;
	public static final int STATE_FOUR = 4;
	public static final int STATE_FIVE = 5;
	/**
	 * Stored unchecked; the STATE_ constants name the values 1 to 5 that kind is expected to take.
	 */
	private int kind;
	private Bounds outline;
	private Paint paint;
	private ArrayHelper tracker;

	public DrawCommand(int kind, Bounds outline, Paint paint,
			ArrayHelper tracker) {
		this.outline = outline;
		this.paint = paint;
		this.kind = kind;
		this.tracker = tracker;
	}

	public ArrayHelper getTracker() {
		return tracker;
	}

	public int getKind() {
		return kind;
	}

	public Bounds getOutline() {
		return outline;
	}

	public Paint getPaint() {
		return paint;
	}
}
