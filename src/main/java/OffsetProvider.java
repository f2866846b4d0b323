/**
 * Tracks an offset into a length and tells how much is left.
 */
public class OffsetProvider {
    public int offset;
    public int length;

    public int remaining() {
        // Never negative, even when the offset is past the length.
        return Math.max(0, this.length - this.offset);
    }
}
