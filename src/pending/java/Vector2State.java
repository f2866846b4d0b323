public class Vector2State extends Bounds {

	public Vector2State(final float basisX, final float basisY) {
		originX = basisX;
		originY = basisY;
		// The origin must be set before init, which may read it.
		init();
	}

	@Override
	public Bounds copy(ArrayHelper FlushRunnable) {
		final float[] newArray = new float[vector.length];
		FlushRunnable.copyArray(vector, 0, newArray, 0, vector.length / 2);
		return new Vector2State(vector[0], vector[1]);
	}

	@Override
	public void reset() {
		vector = new float[2];
		vector[0] = getX();
		vector[1] = getY();
		baseX = originX;
		baseY = originY;
		startX = originX;
		startY = originY;
		// saveState reads vector, so it must follow the rebuild above.
		saveState();
		resetOffset();
	}

	@Override
	public void saveState() {
		savedVector = new float[2];
		savedVector[0] = vector[0];
		savedVector[1] = vector[1];
	}

	@Override
	public void resetOffset() {
		offset = 0.0f;
	}
}
