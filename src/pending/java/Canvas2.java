public final class Canvas2
{
	private static GlWrapper gl = GlFactory.gl();
	private static Path path = GlFactory.path();

	public static final void drawOutline(Bounds bounds)
	{
		Texture textureWasBound = GlTexture.bind();
		GlTexture.unbind();

		float[] points = bounds.getPoints();

		path.beginPath();
		// Points are interleaved x,y pairs. An odd-length array throws at points[i + 1].
		for (int i = 0, l = points.length; i < l; i += 2) {
			path.moveTo(points[i], points[i + 1]);
		}

		// A closed shape repeats its first point at the end, which needs at least one pair to
		// exist.
		if (bounds.isClosed()) {
			path.moveTo(points[0], points[1]);
		}

		path.closePath();

		restoreTexture(textureWasBound);
	}

	public static final void drawTrail(Bounds bounds, ShotFactory factory)
	{
		float[] points = bounds.getPoints();
		Texture textureWasBound = GlTexture.bind();
		GlTexture.unbind();
		bounds.prepare();
		gl.matrixMode(3);

		// Every pair gets its own bullet and explosion, and the explosion offset shifts the
		// emitted point.
		for (int i = 0, l = points.length; i < l; i += 2) {
			factory.createBullet(bounds, points[i], points[i + 1]).start();
			Offset offset = factory.createExplosion(bounds, points[i], points[i + 1]);
			gl.scale2D(points[i] + offset.dx, points[i + 1] + offset.dy);
		}

		// Closing repeats the first point's bullet and explosion, so it fires twice for a closed
		// trail.
		if (bounds.isClosed()) {
			factory.createBullet(bounds, points[0], points[1]).start();
			Offset offset = factory.createExplosion(bounds, points[0], points[1]);
			gl.scale2D(points[0] + offset.dx, points[1] + offset.dy);
		}

		// Resets the matrix so later drawing does not inherit this mode's transforms.
		gl.loadIdentity();

		restoreTexture(textureWasBound);
	}

	public static boolean hasVertices(Bounds bounds)
	{
		// A null store counts as empty, so callers that check this never pass a null store to
		// drawVertices.
		if (bounds.getVertexStore() == null) {
			return false;
		}
		return bounds.getVertexStore().size() != 0;
	}

	public static final void fillVertices(Bounds bounds)
	{
		if (!hasVertices(bounds)) {
			return;
		}

		Texture textureWasBound = GlTexture.bind();
		GlTexture.unbind();

		drawVertices(bounds, new PointMapper() {
			public float[] map(Bounds bounds, float x, float y)
			{
				// Returning null leaves every vertex at its stored position.
				return null;
			}
		});

		restoreTexture(textureWasBound);
	}

	private static final void drawVertices(Bounds bounds, PointMapper pointMapper)
	{
		VertexStore vertexStore = bounds.getVertexStore();
		gl.matrixMode(4);

		// Each store entry holds exactly three vertices, so this emits one triangle per entry. A
		// store of size 0 emits nothing.
		for (int i = 0; i < vertexStore.size(); i++) {
			for (int j = 0; j < 3; j++) {
				float[] p = vertexStore.getVertices(i, j);
				// This local shadows the static field, so the field must be reached as Canvas2.gl
				// below.
				float[] gl = pointMapper.map(bounds, p[0], p[1]);

				// a mapper returning null keeps the vertex unchanged
				if (gl == null) {
					Canvas2.gl.scale2D(p[0], p[1]);
				}
				else {
					Canvas2.gl.scale2D(gl[0], gl[1]);
				}
			}
		}

		Canvas2.gl.loadIdentity();
	}

	public static final void drawGlyphs(Bounds bounds, GlyphTexture glyphTexture)
	{
		// Normalizes by 0.01 in both axes, so a 100-unit span maps to 1.
		drawScaledGlyphs(bounds, glyphTexture, .01f, .01f);
	}

	public static final void drawSmallGlyphs(Bounds bounds, GlyphTexture glyphTexture)
	{
		// A scale of 1 in both axes leaves glyph bounds at their natural size.
		drawGlyphsInBounds(bounds, glyphTexture, 1, 1);
	}

	public static final void drawScaledGlyphs(Bounds bounds, GlyphTexture glyphTexture, final float wnorm, final float hnorm)
	{
		if (!hasVertices(bounds)) {
			return;
		}

		Texture textureWasBound = GlTexture.bind();

		// Pages are reset once per call, before any vertex is mapped.
		glyphTexture.getPages().reset();

		drawVertices(bounds, new PointMapper() {
			private final float wnorm_ = wnorm;
			private final float hnorm_ = hnorm;
			private final GlyphTexture glyphTexture_ = glyphTexture;

			public float[] map(Bounds polygon, float x, float y)
			{
				float[] glyphOffset = glyphTexture_.getGlyph(polygon, x, y, wnorm_, hnorm_);
				return glyphOffset;
			}
		});

		bounds.getPoints();

		restoreTexture(textureWasBound);
	}

	public static final void drawGlyphsInBounds(Bounds bounds, GlyphTexture glyphTexture, final float wscale, final float hscale)
	{
		if (!hasVertices(bounds)) {
			return;
		}

		bounds.getPoints();

		Texture textureWasBound = GlTexture.bind();

		glyphTexture.getPages().reset();
		float x = bounds.getMinX();
		float y = bounds.getMinY();
		final float width = bounds.getMaxX() - x;
		final float height = bounds.getMaxY() - y;

		drawVertices(bounds, new PointMapper() {
			private final float wscale_ = wscale;
			private final float hscale_ = hscale;
			private final GlyphTexture glyphTexture_ = glyphTexture;

			public float[] map(Bounds polygon, float x, float y)
			{
				float[] glyphOffset = glyphTexture_.getGlyphBound(polygon, x, y, wscale_, hscale_);
				return glyphOffset;
			}
		});

		restoreTexture(textureWasBound);
	}

	public static final void drawExplosions(Bounds bounds, final ShotFactory factory)
	{
		if (!hasVertices(bounds)) {
			return;
		}

		Texture textureWasBound = GlTexture.bind();
		GlTexture.unbind();
		bounds.prepare();

		drawVertices(bounds, new PointMapper() {
			private final ShotFactory factory_ = factory;

			public float[] map(Bounds polygon, float x, float y)
			{
				Offset offset = factory_.createExplosion(polygon, x, y);
				return new float[] { x + offset.dx, y + offset.dy };
			}
		});

		restoreTexture(textureWasBound);
	}

	public static final void drawTexturedShots(Bounds bounds, GlyphTexture glyphTexture, final float wscale, final float hscale, final ShotFactory factory)
	{
		if (!hasVertices(bounds)) {
			return;
		}

		Texture textureWasBound = GlTexture.bind();
		glyphTexture.getPages().reset();

		// The prepared points are captured once and shared by every shot this call creates.
		final float[] points = bounds.prepare();

		drawVertices(bounds, new PointMapper() {
			private final ShotFactory factory_ = factory;
			private final float[] points_ = points;
			private final float wscale_ = wscale;
			private final float hscale_ = hscale;
			private final GlyphTexture glyphTexture_ = glyphTexture;

			public float[] map(Bounds polygon, float x, float y)
			{
				float[] uv = factory_.createTexturedShot(polygon, points_, x, y, wscale_, hscale_, glyphTexture_);
				return uv;
			}
		});

		restoreTexture(textureWasBound);
	}

	final static public void drawMapped(Bounds bounds, GlyphTexture glyphTexture, final FloatMapper floatMapper)
	{
		Texture textureWasBound = GlTexture.bind();
		glyphTexture.getPages().reset();
		bounds.prepare();

		drawVertices(bounds, new PointMapper() {
			private final FloatMapper floatMapper_ = floatMapper;

			public float[] map(Bounds polygon, float x, float y)
			{
				float[] xy = floatMapper_.apply(x, y);
				return xy;
			}
		});

		restoreTexture(textureWasBound);
	}

	public static GlWrapper getGl()
	{
		return gl;
	}

	// rebinds the texture that was bound before drawing, or unbinds if there was none
	private static void restoreTexture(Texture textureWasBound)
	{
		if (textureWasBound != null) {
			textureWasBound.reset();
		}
		else {
			GlTexture.unbind();
		}
	}
}
