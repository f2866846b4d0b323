import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;

/**
 * Byte array tag (type id 7): a length, then the bytes.
 */
public class ByteArrayTag extends JsonElement2 {

    private byte[] data;

    public ByteArrayTag() {
    }

    public ByteArrayTag(byte[] data) {
        this.data = data;
    }

    public byte[] getByteArray() {
        return this.data;
    }

    @Override
    public void write(DataOutput output) {
        try {
            // The default constructor leaves data null until read fills it.
            output.writeInt(this.data.length);
            output.write(this.data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void read(DataInput input, int depth, NbtAccounter accounter) {
        // The fixed 192 is charged first. The bytes are charged at 8 each once the length is known
        // and before the array is allocated: 1000 bytes add 8000.
        accounter.account(192L);
        try {
            int length = input.readInt();
            accounter.account(8L * length);
            this.data = new byte[length];
            input.readFully(this.data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public byte getTypeId() {
        return 7;
    }

    @Override
    public JsonElement2 copy() {
        // Cloned so the copy and the original never share one array.
        return new ByteArrayTag(this.data.clone());
    }

    @Override
    public boolean equals(Object other) {
        // The cast is reached only after super.equals returned true.
        return super.equals(other) && Arrays.equals(this.data, ((ByteArrayTag) other).data);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Arrays.hashCode(this.data);
    }
}
