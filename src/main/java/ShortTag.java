/*
 * Holds one signed 16-bit value as a tag. write and read move it as two bytes through DataOutput
 * and DataInput, and read charges the accounter 80 before reading. The to* methods widen or narrow
 * the value for numeric callers.
 */
import java.io.DataInput;
import java.io.DataOutput;

public class ShortTag extends AbstractNumber {

    private short value;

    public ShortTag() {
    }

    public ShortTag(short data) {
        this.value = data;
    }

    @Override
    public void write(DataOutput output) {
        try {
            output.writeShort(this.value);
        } catch (Throwable t) {
            // rethrow always throws, so this throw is never reached; it only lets the method end
            // without a return.
            throw rethrow(t);
        }
    }

    @Override
    public void read(DataInput input, int depth, NbtAccounter accounter) {
        try {
            accounter.accountBytes(80L);
            this.value = input.readShort();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public byte getTypeId() {
        return (byte) 2;
    }

    @Override
    public String toString() {
        // A value of 7 prints as 7s.
        return "" + this.value + "s";
    }

    @Override
    public JsonElement2 copy() {
        return new ShortTag(this.value);
    }

    @Override
    public boolean equals(Object other) {
        if (super.equals(other)) {
            ShortTag o = (ShortTag) other;

            return this.value == o.value;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Negative values sign-extend before the XOR, so -1 becomes 0xFFFFFFFF and flips every bit
        // of the parent hash.
        return super.hashCode() ^ this.value;
    }

    @Override
    public long toLong() {
        return (long) this.value;
    }

    @Override
    public int toInt() {
        return this.value;
    }

    @Override
    public short toShort() {
        return this.value;
    }

    @Override
    public byte toByte() {
        // Keeps only the low eight bits: 300 (0x12C) gives 44, and -1 gives 255, which casts back
        // to -1.
        return (byte) (this.value & 255);
    }

    @Override
    public double toDouble() {
        return (double) this.value;
    }

    @Override
    public float toFloat() {
        return (float) this.value;
    }

    // Rethrows any throwable, including checked exceptions, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
