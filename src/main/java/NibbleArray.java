/**
 * 4096 values of four bits each (light levels of one 16x16x16 chunk section), two to a byte,
 * indexed by y, then z, then x.
 */
public class NibbleArray {

    private final byte[] data;

    public NibbleArray() {
        // 4096 values at two per byte take 2048 bytes.
        this.data = new byte[2048];
    }

    public NibbleArray(byte[] data) {
        if (data.length != 2048) {
            throw new IllegalArgumentException("Nibble array should be 2048 bytes, not " + data.length);
        }
        // The array is kept as given, so the caller's writes to it show up here.
        this.data = data;
    }

    public int get(int x, int y, int z) {
        // Each of x, y and z runs 0 to 15. For example, (1, 2, 3) gives index 2<<8 | 3<<4 | 1 =
        // 561, which is the high half of byte 280.
        int index = y << 8 | z << 4 | x;
        // Even indexes use the low four bits of the byte, odd indexes the high four.
        int shift = (index & 1) << 2;
        // The mask drops the sign bits that the byte brings with it.
        return this.data[index >> 1] >> shift & 15;
    }

    public void set(int x, int y, int z, int value) {
        int index = y << 8 | z << 4 | x;
        int shift = (index & 1) << 2;
        // Only the value's low four bits are stored; the other half of the byte is left as it was.
        this.data[index >> 1] = (byte) (this.data[index >> 1] & ~(15 << shift) | (value & 15) << shift);
    }

    public byte[] getData() {
        return this.data;
    }
}
