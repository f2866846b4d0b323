import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Collects vertices for one draw call into a direct byte buffer, laid out by a vertex format.
 * Each call writes into the element of its kind; a format without that element ignores the call.
 */
public class BufferBuilder {

    private ByteBuffer byteBuffer;
    private Buffer format;
    private int drawMode;
    private int vertexCount;
    private double xOffset;
    private double yOffset;
    private double zOffset;
    private boolean drawing;

    public BufferBuilder(int size) {
        this.byteBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    }

    /** Starts a new batch of vertices drawn with the given OpenGL mode (7 is GL_QUADS). */
    public void begin(int drawMode, Buffer format) {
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
        return this.color((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
    }

    /** The lightmap coordinates (sky, block) of the vertex: the format's second texture element. */
    public BufferBuilder lightmap(int sky, int block) {
        return put(OrientationKind.UV, 1, sky, block, 0.0D, 0.0D);
    }

    /** The normal of the vertex, each component from -1 to 1 stored as a signed byte. */
    public BufferBuilder normal(float x, float y, float z) {
        return put(OrientationKind.NORMAL, x * 127.0F, y * 127.0F, z * 127.0F, 0.0D);
    }

    /** Closes the current vertex and moves on to the next one. */
    public void endVertex() {
        ++this.vertexCount;
        int needed = (this.vertexCount + 1) * this.format.getStride();
        if (needed > this.byteBuffer.capacity()) {
            ByteBuffer grown = ByteBuffer.allocateDirect(Math.max(needed, this.byteBuffer.capacity() * 2)).order(ByteOrder.nativeOrder());
            this.byteBuffer.position(0).limit(this.vertexCount * this.format.getStride());
            grown.put(this.byteBuffer);
            this.byteBuffer = grown;
        }
    }

    /** Ends the batch: the byte buffer then holds exactly the finished vertices, ready to draw. */
    public void reset() {
        this.drawing = false;
        this.byteBuffer.position(0);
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

    private BufferBuilder put(OrientationKind kind, double a, double b, double c, double d) {
        return put(kind, 0, a, b, c, d);
    }

    private BufferBuilder put(OrientationKind kind, int textureIndex, double a, double b, double c, double d) {
        int index = this.format.indexOf(kind, textureIndex);
        if (index < 0) {
            return this;
        }
        ChunkManager element = this.format.get(index);
        int offset = this.vertexCount * this.format.getStride() + this.format.getElementOffset(index);
        double[] values = {a, b, c, d};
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
                    this.byteBuffer.put(at, (byte) values[i]);
            }
        }
        return this;
    }
}
