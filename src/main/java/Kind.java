import org.lwjgl.opengl.GL11;

/**
 * The data type of one vertex format element: its size in bytes and its OpenGL type.
 */
public enum Kind {
    /**
     * Sizes are in bytes, so three FLOAT elements take 12 bytes and four UBYTE elements take 4.
     */
    FLOAT(4, GL11.GL_FLOAT),
    UBYTE(1, GL11.GL_UNSIGNED_BYTE),
    BYTE(1, GL11.GL_BYTE),
    SHORT(2, GL11.GL_SHORT);

    /** The names that the shader vertex formats use for the same types. */
    public static final Kind ALPHA = FLOAT, BETA = UBYTE, GAMMA = SHORT, DELTA = BYTE;

    private final int size;
    private final int glMode;

    Kind(int size, int glMode) {
        this.size = size;
        this.glMode = glMode;
    }

    public int getSize() {
        return this.size;
    }

    public int getGlMode() {
        return this.glMode;
    }
}
