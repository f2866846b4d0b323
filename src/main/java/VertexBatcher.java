/*
 * Batches drawing calls: vertex3f copies each vertex, with the current color and texture
 * coordinate, into parallel arrays. The batch is drawn when begin switches mode, when a
 * state-changing override (texture, blend, matrix, enable, clear and the like) or finish runs, or
 * when the arrays near BATCH_LIMIT at a primitive boundary. initDisplay must run first so the
 * client arrays that glDrawArrays reads are enabled. Between newList and endList every drawing
 * call goes straight to the superclass without batching.
 */
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Collects vertices into arrays and draws them in one call when GL state changes; while listDepth
 * is positive, calls go straight to the superclass.
 */
public class VertexBatcher extends GlWrapper2 {
	/**
	 * Capacity in vertices; at 3, 4 and 2 floats per vertex the buffers hold 15000 position, 20000
	 * color and 10000 texture floats.
	 */
	public static final int BATCH_LIMIT = 5000;
	/**
	 * Means no mode is pending; flushVertices draws nothing in this state and resets primitive to
	 * it after each draw.
	 */
	public static final int NO_PRIMITIVE = -1;

	// batches with fewer vertices are drawn in immediate mode instead of vertex arrays
	private static final int FLUSH_THRESHOLD = 20;

	private int primitive = NO_PRIMITIVE;
	/**
	 * Last color set, with alpha already scaled; copied into each new vertex and reapplied by
	 * flushIfNeeded.
	 */
	private float[] color = { 1.0f, 1.0f, 1.0f, 1.0f };
	private float[] texCoord = { 0.0f, 0.0f };

	/**
	 * Vertex i occupies vertices[3i..3i+2], colors[4i..4i+3] and texCoords[2i..2i+1].
	 */
	private int vertexCount;
	private float[] vertices;
	private float[] colors;
	private float[] texCoords;

	/**
	 * The GL pointer calls take NIO buffers, so each array-path flush copies the arrays into
	 * these.
	 */
	private FloatBuffer vertexBuffer;
	private FloatBuffer colorBuffer;
	private FloatBuffer texCoordBuffer;

	// while positive, calls are passed straight to the superclass instead of being batched
	private int listDepth;

	public VertexBatcher() {
		listDepth = 0;
		vertices = new float[BATCH_LIMIT * 3];
		colors = new float[BATCH_LIMIT * 4];
		texCoords = new float[BATCH_LIMIT * 3];

		vertexBuffer = BufferUtils.createFloatBuffer(BATCH_LIMIT * 3);
		colorBuffer = BufferUtils.createFloatBuffer(BATCH_LIMIT * 4);
		texCoordBuffer = BufferUtils.createFloatBuffer(BATCH_LIMIT * 2);
	}

	@Override
	public void initDisplay(int width, int height) {
		super.initDisplay(width, height);
		resetVertexCount();
		GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);
		GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
		GL11.glEnableClientState(GL11.GL_COLOR_ARRAY);
	}

	private void resetVertexCount() {
		vertexCount = 0;
	}

	private void flushVertices() {
		if (vertexCount == 0 || primitive == NO_PRIMITIVE)
			return;
		// A small batch, such as 6 vertices for two triangles, is drawn with per-vertex calls
		// between glBegin and glEnd. A batch of 20 or more vertices is drawn with a single
		// glDrawArrays.
		if (vertexCount < FLUSH_THRESHOLD) {
			GL11.glBegin(primitive);
			for (int i = 0; i < vertexCount; i++) {
				GL11.glColor4f(colors[i * 4 + 0], colors[i * 4 + 1], colors[i * 4 + 2], colors[i * 4 + 3]);
				GL11.glTexCoord2f(texCoords[i * 2 + 0], texCoords[i * 2 + 1]);
				GL11.glVertex3f(vertices[i * 3 + 0], vertices[i * 3 + 1], vertices[i * 3 + 2]);
			}
			GL11.glEnd();
			primitive = NO_PRIMITIVE;
			return;
		}

		vertexBuffer.clear();
		colorBuffer.clear();
		texCoordBuffer.clear();

		vertexBuffer.put(vertices, 0, vertexCount * 3);
		colorBuffer.put(colors, 0, vertexCount * 4);
		texCoordBuffer.put(texCoords, 0, vertexCount * 2);

		// flip sets each limit to the count just written and the position to zero, so GL reads
		// exactly vertexCount vertices.
		vertexBuffer.flip();
		colorBuffer.flip();
		texCoordBuffer.flip();

		// A stride of 0 means the floats are tightly packed.
		GL11.glVertexPointer(3, 0, vertexBuffer);
		GL11.glColorPointer(4, 0, colorBuffer);
		GL11.glTexCoordPointer(2, 0, texCoordBuffer);

		GL11.glDrawArrays(primitive, 0, vertexCount);
		primitive = NO_PRIMITIVE;
	}

	/**
	 * Draws and empties the batch, then sends the stored color upward, because outside a list
	 * setColor only records it.
	 */
	private void flushIfNeeded() {
		if (listDepth > 0)
			return;
		if (vertexCount != 0) {
			flushVertices();
			resetVertexCount();
		}
		super.setColor(color[0], color[1], color[2], color[3]);
	}

	@Override
	public void finish() {
		super.finish();
		flushIfNeeded();
	}

	@Override
	public void begin(int mode) {
		if (listDepth > 0) {
			super.begin(mode);
			return;
		}
		// With begin/end pairs of the same mode the batch keeps growing, so 100 quads become 400
		// vertices and a single draw.
		if (primitive == mode)
			return;
		flushIfNeeded();
		primitive = mode;
	}

	@Override
	public void setColor(float red, float green, float blue, float alpha) {
		// alphaScale comes from the superclass, so both the stored color and the one passed up
		// during recording carry the scaled alpha.
		alpha *= alphaScale;
		color[0] = red;
		color[1] = green;
		color[2] = blue;
		color[3] = alpha;
		if (listDepth > 0)
			super.setColor(red, green, blue, alpha);
	}

	@Override
	public void end() {
		// Outside a list end does nothing, which lets successive begin/end pairs merge until a
		// flush.
		if (listDepth > 0) {
			super.end();
			return;
		}
	}

	@Override
	public void setTexCoord(float s, float t) {
		if (listDepth > 0) {
			super.setTexCoord(s, t);
			return;
		}
		texCoord[0] = s;
		texCoord[1] = t;
	}

	@Override
	public void vertex2f(float x, float y) {
		if (listDepth > 0) {
			super.vertex2f(x, y);
			return;
		}
		vertex3f(x, y, 0.0f);
	}

	@Override
	public void vertex3f(float x, float y, float z) {
		if (listDepth > 0) {
			super.vertex3f(x, y, z);
			return;
		}
		// Each vertex takes the color and texture coordinate current at this moment, so setColor
		// between vertices gives per-vertex colors.
		vertices[vertexCount * 3 + 0] = x;
		vertices[vertexCount * 3 + 1] = y;
		vertices[vertexCount * 3 + 2] = z;
		colors[vertexCount * 4 + 0] = color[0];
		colors[vertexCount * 4 + 1] = color[1];
		colors[vertexCount * 4 + 2] = color[2];
		colors[vertexCount * 4 + 3] = color[3];
		texCoords[vertexCount * 2 + 0] = texCoord[0];
		texCoords[vertexCount * 2 + 1] = texCoord[1];
		vertexCount++;
		// near the limit, flush once the current primitive is complete
		if (vertexCount <= BATCH_LIMIT - 50)
			return;
		if (!isPrimitiveComplete(vertexCount, primitive))
			return;
		// The flush resets primitive, so it is restored to keep the open begin going. For quads,
		// 4951 vertices is not complete, but 4952 is, so the batch is drawn there and restarts at
		// zero.
		int savePrimitive = primitive;
		flushIfNeeded();
		primitive = savePrimitive;
	}

	// whether the batch can be split here without cutting a primitive in half
	private boolean isPrimitiveComplete(int vertexCount, int primitive) {
		switch(primitive) {
		case GL11.GL_QUADS:
			return vertexCount % 4 == 0;
		case GL11.GL_TRIANGLES:
			return vertexCount % 3 == 0;
		case GL11.GL_LINES:
			return vertexCount % 2 == 0;
		}
		// Any other mode, such as a strip or fan, is never treated as complete at this point.
		return false;
	}

	@Override
	public void bindTexture(int target, int texture) {
		// Buffered vertices are drawn before the state changes, so they use the state they were
		// given under; every override below follows this pattern.
		flushIfNeeded();
		super.bindTexture(target, texture);
	}

	@Override
	public void setBlendFunc(int sfactor, int dfactor) {
		flushIfNeeded();
		super.setBlendFunc(sfactor, dfactor);
	}

	@Override
	public void callList(int list) {
		flushIfNeeded();
		super.callList(list);
	}

	@Override
	public void clear(int mask) {
		flushIfNeeded();
		super.clear(mask);
	}

	@Override
	public void setClipPlane(int plane, DoubleBuffer equation) {
		flushIfNeeded();
		super.setClipPlane(plane, equation);
	}

	@Override
	public void setColorMask(boolean r, boolean g, boolean b, boolean a) {
		flushIfNeeded();
		super.setColorMask(r, g, b, a);
	}

	@Override
	public void disable(int cap) {
		flushIfNeeded();
		super.disable(cap);
	}

	@Override
	public void enable(int cap) {
		flushIfNeeded();
		super.enable(cap);
	}

	@Override
	public void setLineWidth(float width) {
		flushIfNeeded();
		super.setLineWidth(width);
	}

	@Override
	public void setPointSize(float size) {
		flushIfNeeded();
		super.setPointSize(size);
	}

	@Override
	public void popMatrix() {
		flushIfNeeded();
		super.popMatrix();
	}

	@Override
	public void pushMatrix() {
		flushIfNeeded();
		super.pushMatrix();
	}

	@Override
	public void rotate(float angle, float x, float y, float z) {
		flushIfNeeded();
		super.rotate(angle, x, y, z);
	}

	@Override
	public void scale(float x, float y, float z) {
		flushIfNeeded();
		super.scale(x, y, z);
	}

	@Override
	public void setScissor(int x, int y, int width, int height) {
		flushIfNeeded();
		super.setScissor(x, y, width, height);
	}

	@Override
	public void texEnv(int target, int pname, int param) {
		flushIfNeeded();
		super.texEnv(target, pname, param);
	}

	@Override
	public void translate(float x, float y, float z) {
		flushIfNeeded();
		super.translate(x, y, z);
	}

	@Override
	public void endList() {
		// Pairs with newList, which increments listDepth; nested calls are counted.
		listDepth--;
		super.endList();
	}

	@Override
	public void newList(int list, int mode) {
		// Raised before the superclass call; vertices buffered earlier stay in the arrays until a
		// flush after endList.
		listDepth++;
		super.newList(list, mode);
	}
	
	@Override
	public float[] getCurrentColor() {
		// Returns the live array, so later setColor calls show through it.
		return color;
	}

	@Override
	public void loadMatrixF(FloatBuffer m) {
		// Calls flushVertices directly, so vertexCount is not reset and listDepth is not checked.
		flushVertices();
		super.loadMatrixF(m);
	}
}
