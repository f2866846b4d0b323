/**
 * Reads 4-bit values packed two per byte from a flat array, with x in the low shiftBits bits, z in
 * the next 4 bits and y above them.
 */
public class NibbleArray2 {
    public final byte[] data;

    private final int shiftBits;

    private final int highShiftBits;

    public NibbleArray2(final byte[] data, final int shiftBits) {
        this.data = data;
        this.shiftBits = shiftBits;
        this.highShiftBits = shiftBits + 4;
    }

    public int readNibble(final int y, final int x, final int z) {
        // With shiftBits 4, (y=1, x=3, z=2) gives index 256|32|3 = 291. That is byte 145, and its
        // odd bit selects the high nibble.
        final int index = y << this.highShiftBits | z << this.shiftBits | x;
        final int byteIndex = index >> 1;
        final int nibbleOffset = index & 1;
        return nibbleOffset == 0
                ? this.data[byteIndex] & 0xf
                : this.data[byteIndex] >> 4 & 0xf;
    }
}
