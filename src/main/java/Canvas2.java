/*
 * Draws Slick2D shapes with OpenGL immediate mode, either as line strips along a shape's points or
 * as triangles from the shape's triangulation. Each drawing method saves the last bound texture,
 * then either unbinds textures or binds a given image's texture, emits its vertices, and finally
 * calls restoreTexture to put the saved binding back. The triangle paths go through drawVertices,
 * where a per-call PointMapper decides the coordinates of each triangle corner, and a null result
 * keeps the corner where it is. All methods share the static gl wrapper, and drawOutline also uses
 * the static line strip renderer.
 */
import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Image;
import org.newdawn.slick.geom.Shape;
import org.newdawn.slick.geom.Triangulator;
import org.newdawn.slick.geom.Vector2f;
import org.newdawn.slick.opengl.Texture;
import org.newdawn.slick.opengl.TextureImpl;
import org.newdawn.slick.opengl.renderer.LineStripRenderer;
import org.newdawn.slick.opengl.renderer.Renderer;

public final class Canvas2
{
	/**
	 * Shared wrapper that drawTrail and drawVertices send begin, vertex and end calls through;
	 * getGl hands out this same instance.
	 */
	private static GlWrapper gl = new GlWrapper2();
	/**
	 * Line strip renderer used only by drawOutline.
	 */
	private static LineStripRenderer path = Renderer.getLineStripRenderer();

	public static final void drawOutline(Shape bounds)
	{
		// Saved so restoreTexture can rebind it afterwards; bindNone makes the outline draw
		// untextured.
		Texture textureWasBound = TextureImpl.getLastBind();
		TextureImpl.bindNone();

		float[] points = bounds.getPoints();

		path.start();
		// The points array holds flattened x,y pairs, so i steps by 2; a triangle's 6 floats give
		// 3 vertices.
		for (int i = 0, l = points.length; i < l; i += 2) {
			path.vertex(points[i], points[i + 1]);
		}

		// A closed shape repeats its first point so the strip returns to its start; a square's 4
		// points emit 5 vertices.
		if (bounds.closed()) {
			path.vertex(points[0], points[1]);
		}

		path.end();

		restoreTexture(textureWasBound);
	}

	/**
	 * Draws the same strip as drawOutline, but sends it through gl and lets factory pick the color
	 * and offset of each point.
	 */
	public static final void drawTrail(Shape bounds, PointFill factory)
	{
		float[] points = bounds.getPoints();
		Texture textureWasBound = TextureImpl.getLastBind();
		TextureImpl.bindNone();
		bounds.getCenter();
		gl.begin(GL11.GL_LINE_STRIP);

		// Every pair gets its own color and offset, and the offset shifts the
		// emitted point.
		for (int i = 0, l = points.length; i < l; i += 2) {
			factory.getColorAt(bounds, points[i], points[i + 1]).bind();
			Vector2f offset = factory.getOffsetAt(bounds, points[i], points[i + 1]);
			gl.vertex2f(points[i] + offset.x, points[i + 1] + offset.y);
		}

		// Closing repeats the first point's color and offset, so they are asked for twice for a
		// closed trail.
		if (bounds.closed()) {
			factory.getColorAt(bounds, points[0], points[1]).bind();
			Vector2f offset = factory.getOffsetAt(bounds, points[0], points[1]);
			gl.vertex2f(points[0] + offset.x, points[1] + offset.y);
		}

		// Ends the line strip begun above.
		gl.end();

		restoreTexture(textureWasBound);
	}

	public static boolean hasVertices(Shape bounds)
	{
		// The shape has vertices only when it has a triangulation holding at least one triangle.
		if (bounds.getTriangles() == null) {
			return false;
		}
		return bounds.getTriangles().getTriangleCount() != 0;
	}

	public static final void fillVertices(Shape bounds)
	{
		if (!hasVertices(bounds)) {
			return;
		}

		Texture textureWasBound = TextureImpl.getLastBind();
		TextureImpl.bindNone();

		// This mapper returns null for every corner, so each triangle is drawn at its own
		// coordinates with no texture bound.
		drawVertices(bounds, new PointMapper() {
			public float[] map(Shape bounds, float x, float y)
			{
				return null;
			}
		});

		restoreTexture(textureWasBound);
	}

	/**
	 * Sends every triangle as one GL_TRIANGLES batch, three corners each, and passes each corner
	 * through pointMapper. Binding and restoring the texture is left to the caller.
	 */
	private static final void drawVertices(Shape bounds, PointMapper pointMapper)
	{
		Triangulator vertexStore = bounds.getTriangles();
		gl.begin(GL11.GL_TRIANGLES);

		for (int i = 0; i < vertexStore.getTriangleCount(); i++) {
			for (int j = 0; j < 3; j++) {
				float[] p = vertexStore.getTrianglePoint(i, j);
				// This local named gl shadows the static field, which is why the wrapper is
				// reached as Canvas2.gl below.
				float[] gl = pointMapper.map(bounds, p[0], p[1]);

				// a mapper returning null keeps the vertex unchanged
				if (gl == null) {
					Canvas2.gl.vertex2f(p[0], p[1]);
				}
				else {
					Canvas2.gl.vertex2f(gl[0], gl[1]);
				}
			}
		}

		Canvas2.gl.end();
	}

	public static final void drawGlyphs(Shape bounds, Image glyphTexture)
	{
		// Forwards to drawScaledGlyphs with both norms set to .01f.
		drawScaledGlyphs(bounds, glyphTexture, .01f, .01f);
	}

	public static final void drawSmallGlyphs(Shape bounds, Image glyphTexture)
	{
		// Forwards to drawGlyphsInBounds with both scales set to 1.
		drawGlyphsInBounds(bounds, glyphTexture, 1, 1);
	}

	public static final void drawScaledGlyphs(Shape bounds, Image glyphTexture, final float wnorm, final float hnorm)
	{
		if (!hasVertices(bounds)) {
			return;
		}

		Texture textureWasBound = TextureImpl.getLastBind();

		// The image's texture is bound instead of unbinding textures, so the triangles are drawn
		// textured until restoreTexture runs.
		glyphTexture.getTexture().bind();

		drawVertices(bounds, new PointMapper() {
			private final float wnorm_ = wnorm;
			private final float hnorm_ = hnorm;
			private final Image glyphTexture_ = glyphTexture;

			public float[] map(Shape polygon, float x, float y)
			{
				// A new Canvas2$2 is built for each corner from the captured norms and image, and
				// its result becomes that corner's output.
				float[] glyphOffset = new Canvas2$2(wnorm_, hnorm_, glyphTexture_).transform(polygon, x, y);
				return glyphOffset;
			}
		});

		bounds.getPoints();

		restoreTexture(textureWasBound);
	}

	public static final void drawGlyphsInBounds(Shape bounds, Image glyphTexture, final float wscale, final float hscale)
	{
		if (!hasVertices(bounds)) {
			return;
		}

		bounds.getPoints();

		Texture textureWasBound = TextureImpl.getLastBind();

		glyphTexture.getTexture().bind();
		float x = bounds.getMinX();
		float y = bounds.getMinY();
		final float width = bounds.getMaxX() - x;
		final float height = bounds.getMaxY() - y;

		drawVertices(bounds, new PointMapper() {
			private final float wscale_ = wscale;
			private final float hscale_ = hscale;
			private final Image glyphTexture_ = glyphTexture;

			public float[] map(Shape polygon, float x, float y)
			{
				// As in drawScaledGlyphs, each corner is transformed by a fresh Canvas2$3 built
				// from the captured scales and image.
				float[] glyphOffset = new Canvas2$3(wscale_, hscale_, glyphTexture_).transform(polygon, x, y);
				return glyphOffset;
			}
		});

		restoreTexture(textureWasBound);
	}

	public static final void fillShaded(Shape bounds, final PointFill factory)
	{
		if (!hasVertices(bounds)) {
			return;
		}

		Texture textureWasBound = TextureImpl.getLastBind();
		// Textures are unbound, so the shading relies only on what Canvas2$4 returns for each
		// corner.
		TextureImpl.bindNone();
		bounds.getCenter();

		drawVertices(bounds, new PointMapper() {
			private final PointFill factory_ = factory;

			public float[] map(Shape polygon, float x, float y)
			{
				return new Canvas2$4(factory_).transform(polygon, x, y);
			}
		});

		restoreTexture(textureWasBound);
	}

	public static final void textureShaded(Shape bounds, Image glyphTexture, final float wscale, final float hscale, final PointFill factory)
	{
		if (!hasVertices(bounds)) {
			return;
		}

		Texture textureWasBound = TextureImpl.getLastBind();
		glyphTexture.getTexture().bind();

		// The prepared points are captured once and shared by every vertex this call maps.
		final float[] points = bounds.getCenter();

		drawVertices(bounds, new PointMapper() {
			private final PointFill factory_ = factory;
			private final float[] points_ = points;
			private final float wscale_ = wscale;
			private final float hscale_ = hscale;
			private final Image glyphTexture_ = glyphTexture;

			public float[] map(Shape polygon, float x, float y)
			{
				float[] uv = new Canvas2$5(factory_, points_, wscale_, hscale_, glyphTexture_).transform(polygon, x, y);
				return uv;
			}
		});

		restoreTexture(textureWasBound);
	}

	final static public void drawMapped(Shape bounds, Image glyphTexture, final FloatMapper floatMapper)
	{
		Texture textureWasBound = TextureImpl.getLastBind();
		// Unlike the fill methods, this one does not call hasVertices before drawing.
		glyphTexture.getTexture().bind();
		bounds.getCenter();

		drawVertices(bounds, new PointMapper() {
			private final FloatMapper floatMapper_ = floatMapper;

			public float[] map(Shape polygon, float x, float y)
			{
				// Each corner goes through a new Canvas2$6 that wraps floatMapper.
				float[] xy = new Canvas2$6(floatMapper_).transform(polygon, x, y);
				return xy;
			}
		});

		restoreTexture(textureWasBound);
	}

	/** Maps a shape point while the shape's triangles are drawn; null keeps the point. */
	interface PointMapper
	{
		float[] map(Shape shape, float x, float y);
	}

	/** Where the texture coordinate of the next vertex goes. */
	public static final class TexCoords
	{
		/**
		 * Single shared instance handed out by getCurrent.
		 */
		private static final TexCoords INSTANCE = new TexCoords();

		public void addPoint(float u, float v)
		{
			// Sets OpenGL's current texture coordinate, which applies to vertices issued after
			// this call.
			GL11.glTexCoord2f(u, v);
		}
	}

	public static TexCoords getCurrent()
	{
		return TexCoords.INSTANCE;
	}

	public static GlWrapper getGl()
	{
		return gl;
	}

	// rebinds the texture that was bound before drawing, or unbinds if there was none
	private static void restoreTexture(Texture textureWasBound)
	{
		if (textureWasBound != null) {
			textureWasBound.bind();
		}
		else {
			TextureImpl.bindNone();
		}
	}
}
