/**
 * The {@code Tessellator} class holds a shared buffer builder and draws its
 * contents.
 */
public class Tessellator {

    private final BufferBuilder buffer;
    private final ExceptionWrapper exceptions = new ExceptionWrapper();
    /**
     * Created once at class load with a size of 0x200000, that is 2,097,152.
     */
    private static final Tessellator instance = new Tessellator(0x200000);

    /**
     * Always the same shared object, though the public constructor allows separate instances.
     */
    public static Tessellator getInstance() {
        return instance;
    }

    /**
     * Ctor.
     *
     * @param size the size of the buffer
     */
    public Tessellator(final int size) {
        buffer = new BufferBuilder(size);
    }

    /**
     * Draws the current buffer.
     */
    public void draw() {
        buffer.reset();
        exceptions.finish(buffer);
    }

    /**
     * Fetches the buffer builder.
     *
     * @return the buffer
     */
    public BufferBuilder getBuffer() {
        return buffer;
    }
}
