/**
 * A drawing pass over a filled {@link BufferBuilder}: each overlay decides what becomes of the buffer's data.
 */
public abstract class Overlay {

    /** Takes over the buffer's data. */
    public abstract void render(BufferBuilder buffer);
}
