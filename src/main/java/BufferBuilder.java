import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Collects vertices for one draw call into a direct byte buffer, laid out by a vertex format.
 * Each call writes into the element of its kind; a format without that element ignores the call.
 */
public class BufferBuilder {

    private ByteBuffer byteBuffer;
    /** Int and float views of the byte buffer, for the shader vertex extras. */
    IntBuffer intBuffer;
    FloatBuffer floatBuffer;
    private Buffer format;
    int drawMode;
    int vertexCount;
    private double xOffset;
    private double yOffset;
    private double zOffset;
    private boolean drawing;
    /** The render layer being filled. */
    private ActionType layer;
    /** The shader vertex extras; none unless attached. */
    VertexNormalBuilder normals;

    public BufferBuilder(int size) {
        // Room is checked only after a vertex ends, so the starting size must hold at least one
        // vertex; native order, as OpenGL reads the direct buffer as it stands.
        this.setByteBuffer(ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder()));
    }

    private void setByteBuffer(ByteBuffer buffer) {
        this.byteBuffer = buffer;
        // The views come from a cleared duplicate, so they always span the whole buffer from byte
        // 0, whatever position or limit the byte buffer has.
        ByteBuffer whole = buffer.duplicate().order(ByteOrder.nativeOrder());
        whole.clear();
        this.intBuffer = whole.asIntBuffer();
        this.floatBuffer = whole.asFloatBuffer();
    }

    /** Starts a new batch of vertices drawn with the given OpenGL mode (7 is GL_QUADS). */
    public void begin(int drawMode, Buffer format) {
        // begin cannot be called twice without reset or finish in between.
        if (this.drawing) {
            throw new IllegalStateException("Already building!");
        }
        this.drawing = true;
        this.drawMode = drawMode;
        this.format = format;
        this.vertexCount = 0;
        this.byteBuffer.clear();
    }

    public BufferBuilder pos(double x, double y, double z) {
        return put(OrientationKind.POSITION, x + this.xOffset, y + this.yOffset, z + this.zOffset, 0.0D);
    }

    /** An offset added to every position put from now on. */
    public void setTranslation(double x, double y, double z) {
        this.xOffset = x;
        this.yOffset = y;
        this.zOffset = z;
    }

    public BufferBuilder tex(double u, double v) {
        return put(OrientationKind.UV, u, v, 0.0D, 0.0D);
    }

    public BufferBuilder color(int red, int green, int blue, int alpha) {
        return put(OrientationKind.COLOR, red, green, blue, alpha);
    }

    /** The colour from 0 to 1 a channel. */
    public BufferBuilder color(float red, float green, float blue, float alpha) {
        // Each channel is truncated: 0.5 gives 127.
        return this.color((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
    }

    /** The lightmap coordinates (sky, block) of the vertex: the format's second texture element. */
    public BufferBuilder lightmap(int sky, int block) {
        // Texture index 1 is the lightmap element; index 0 holds the ordinary texture coordinates.
        return put(OrientationKind.UV, 1, sky, block, 0.0D, 0.0D);
    }

    /** The normal of the vertex, each component from -1 to 1 stored as a signed byte. */
    public BufferBuilder normal(float x, float y, float z) {
        // 1.0 is stored as 127 and -1.0 as -127.
        return put(OrientationKind.NORMAL, x * 127.0F, y * 127.0F, z * 127.0F, 0.0D);
    }

    /** Closes the current vertex and moves on to the next one. */
    public void endVertex() {
        ++this.vertexCount;
        // Growth happens once the following vertex would not fit, so there is always room for the
        // vertex being written. Stride 28 and capacity 56 need 84 after the second vertex and grow
        // to 112.
        int needed = (this.vertexCount + 1) * this.format.getStride();
        if (needed > this.byteBuffer.capacity()) {
            ByteBuffer grown = ByteBuffer.allocateDirect(Math.max(needed, this.byteBuffer.capacity() * 2)).order(ByteOrder.nativeOrder());
            // Only the finished vertices are copied across.
            this.byteBuffer.position(0).limit(this.vertexCount * this.format.getStride());
            grown.put(this.byteBuffer);
            // The int and float views are rebuilt over the new buffer; views taken earlier still
            // point at the old one.
            this.setByteBuffer(grown);
        }
    }

    /** Ends the batch: the byte buffer then holds exactly the finished vertices, ready to draw. */
    public void reset() {
        this.drawing = false;
        this.byteBuffer.position(0);
        // Before any begin, the format is null and the limit is 0.
        this.byteBuffer.limit(this.vertexCount * (this.format == null ? 0 : this.format.getStride()));
    }

    public Buffer getFormat() {
        return this.format;
    }

    public ByteBuffer getByteBuffer() {
        return this.byteBuffer;
    }

    public int getVertexCount() {
        return this.vertexCount;
    }

    public int getDrawMode() {
        return this.drawMode;
    }

    /** Sets the offset added to every position written from now on (a render chunk writes its blocks relative to its corner). */
    public void translate(double x, double y, double z) {
        this.setTranslation(x, y, z);
    }

    public void setLayer(ActionType layer) {
        this.layer = layer;
    }

    /** The vertex format (the shader vertex extras read its layout). */
    public Buffer getBuffer() {
        return this.format;
    }

    /** Where the next vertex starts, in ints. */
    public int getPosition() {
        // Needs a format, so begin must have been called.
        return this.vertexCount * this.format.getElementCount();
    }

    /** Ends the batch, as reset does. */
    public void finish() {
        this.reset();
    }

    /** Whether the quads are drawn sprite by sprite; this builder keeps no such order, so never. */
    public boolean isIndexed() {
        return false;
    }

    /** Draws the finished vertices in one call (the sprite-by-sprite draw of an indexed builder). */
    public void unbind() {
        org.lwjgl.opengl.GL11.glDrawArrays(this.drawMode, 0, this.vertexCount);
    }

    /** A copy of the vertices written so far, to be put back with setPosition. */
    public FrameData getVertexState() {
        // Copies vertexCount times the ints per vertex, read from byte 0.
        int[] data = new int[this.getPosition()];
        this.intBuffer.position(0);
        this.intBuffer.get(data);
        return new FrameData(data, this.format);
    }

    /** Puts back vertices taken with getVertexState. */
    public void setPosition(FrameData state) {
        int[] data = state.getData();
        this.intBuffer.position(0);
        // The buffer is not grown here, so the data must fit the current capacity. This builder
        // only ever grows, so a state taken from it earlier always fits.
        this.intBuffer.put(data);
        // The format is left as it is, so it must match the one the state was taken with.
        this.vertexCount = state.getFrameCount();
    }

    /**
     * Sorts the quads far to near from the point (x, y, z) in world coordinates (the offset set by
     * setTranslation is added), so that see-through faces blend over what lies behind them.
     */
    public void sortQuads(float x, float y, float z) {
        // Stored positions already include the offset, so the point is moved into the same space.
        x += (float) this.xOffset;
        y += (float) this.yOffset;
        z += (float) this.zOffset;
        // Four vertices make a quad; leftover vertices past a multiple of 4 are not moved.
        int quadInts = this.format.getElementCount() * 4;
        int quads = this.vertexCount / 4;
        int[] data = new int[quads * quadInts];
        this.intBuffer.position(0);
        this.intBuffer.get(data);
        Integer[] order = new Integer[quads];
        float[] distance = new float[quads];
        // The position's int offset within a vertex; its components are read as floats.
        int at = this.format.getElementOffset(this.format.indexOf(OrientationKind.POSITION, 0)) / 4;
        for (int q = 0; q < quads; ++q) {
            order[q] = q;
            float dx = 0.0F;
            float dy = 0.0F;
            float dz = 0.0F;
            for (int v = 0; v < 4; ++v) {
                int base = q * quadInts + v * this.format.getElementCount() + at;
                // Each corner adds a quarter, so the sum is the quad's centre.
                dx += Float.intBitsToFloat(data[base]) / 4.0F;
                dy += Float.intBitsToFloat(data[base + 1]) / 4.0F;
                dz += Float.intBitsToFloat(data[base + 2]) / 4.0F;
            }
            // Squared distance keeps the same order without a square root.
            distance[q] = (dx - x) * (dx - x) + (dy - y) * (dy - y) + (dz - z) * (dz - z);
        }
        // Negated so that the farthest quad comes first; the object sort is stable, so equal
        // distances keep their order.
        Arrays.sort(order, Comparator.comparingDouble(q -> -distance[q]));
        for (int q = 0; q < quads; ++q) {
            // Copies from the saved array, so overwriting quads in place never reads a quad
            // already moved.
            this.intBuffer.put(q * quadInts, data, order[q] * quadInts, quadInts);
        }
    }

    private BufferBuilder put(OrientationKind kind, double a, double b, double c, double d) {
        return put(kind, 0, a, b, c, d);
    }

    private BufferBuilder put(OrientationKind kind, int textureIndex, double a, double b, double c, double d) {
        // A format without this element drops the call silently.
        int index = this.format.indexOf(kind, textureIndex);
        if (index < 0) {
            return this;
        }
        ChunkManager element = this.format.get(index);
        // The write is absolute and the buffer's position is untouched, so the order of calls
        // within a vertex does not matter.
        int offset = this.vertexCount * this.format.getStride() + this.format.getElementOffset(index);
        double[] values = {a, b, c, d};
        // Values past the element's component count are dropped: tex writes 2 of its 4.
        for (int i = 0; i < element.getComponentCount() && i < values.length; ++i) {
            int at = offset + i * element.getDescriptor().getSize();
            switch (element.getDescriptor()) {
                case FLOAT:
                    this.byteBuffer.putFloat(at, (float) values[i]);
                    break;
                case SHORT:
                    this.byteBuffer.putShort(at, (short) values[i]);
                    break;
                default:
                    // Byte components narrow the value: a colour channel of 255 is stored as the
                    // byte -1, whose bits are 0xFF.
                    this.byteBuffer.put(at, (byte) values[i]);
            }
        }
        return this;
    }
}
