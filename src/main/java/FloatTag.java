import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Numeric tag holding one float; its type id is 5.
 */
public class FloatTag extends AbstractNumber {

    private float value;

    public FloatTag() {
    }

    public FloatTag(float value) {
        this.value = value;
    }

    @Override
    public void write(DataOutput output) {
        try {
            output.writeFloat(this.value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void read(DataInput input, int depth, NbtAccounter accounter) {
        // The accounter is charged before the float is read. depth is not used by this leaf tag.
        accounter.account(96L);
        try {
            this.value = input.readFloat();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public byte getTypeId() {
        return 5;
    }

    @Override
    public String toString() {
        return this.value + "f";
    }

    @Override
    public JsonElement2 copy() {
        return new FloatTag(this.value);
    }

    @Override
    public boolean equals(Object other) {
        // == compares float values, so a tag holding NaN never equals itself.
        return super.equals(other) && this.value == ((FloatTag) other).value;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Float.floatToIntBits(this.value);
    }

    @Override
    public long toLong() {
        // Floors rather than truncates: -1.5f gives -2, not -1. NaN gives 0, and values past the
        // long range clamp to its bounds.
        return (long) Math.floor(this.value);
    }

    @Override
    public int toInt() {
        return (int) Math.floor(this.value);
    }

    @Override
    public short toShort() {
        // Keeps the low 16 bits of the floored int: 70000.0f gives 4464.
        return (short) (toInt() & 65535);
    }

    @Override
    public byte toByte() {
        // Keeps the low 8 bits: 300.0f gives 44.
        return (byte) (toInt() & 255);
    }

    @Override
    public double toDouble() {
        return this.value;
    }

    @Override
    public float toFloat() {
        return this.value;
    }
}
