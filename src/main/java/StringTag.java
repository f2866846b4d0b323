import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * String tag (type id 8): the text in modified UTF-8.
 */
public class StringTag extends JsonElement2 {

    /**
     * Starts as the empty string, so the value is not null after the no-argument constructor.
     */
    private String value = "";

    public StringTag() {
    }

    public StringTag(String value) {
        this.value = value;
    }

    public String getString() {
        return this.value;
    }

    @Override
    public void write(DataOutput output) {
        try {
            // writeUTF fails above 65535 encoded bytes; the IOException leaves as an
            // UncheckedIOException.
            output.writeUTF(this.value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void read(DataInput input, int depth, NbtAccounter accounter) {
        // 288 for the tag plus 16 per character: "abc" accounts 288 + 48 = 336.
        accounter.account(288L);
        try {
            this.value = input.readUTF();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The length is accounted only after the whole string is read.
        accounter.account(16L * this.value.length());
    }

    @Override
    public byte getTypeId() {
        return 8;
    }

    @Override
    public JsonElement2 copy() {
        return new StringTag(this.value);
    }

    @Override
    public String toString() {
        return "\"" + this.value + "\"";
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && this.value.equals(((StringTag) other).value);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ this.value.hashCode();
    }
}
