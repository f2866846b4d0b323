import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Compound tag (type id 10): named tags, written as type id, name and payload each, closed by a
 * zero type id.
 */
public class Collidable extends JsonElement2 {

    /**
     * Insertion order: tags are written in the order added, and read tags keep their order in the
     * stream.
     */
    private final Map<String, JsonElement2> tags = new LinkedHashMap<>();

    /** Stores the tag under the name, replacing any tag held there. */
    public void add(String name, JsonElement2 tag) {
        this.tags.put(name, tag);
    }

    /** The tag under the name, or null. */
    public JsonElement2 get(String name) {
        return this.tags.get(name);
    }

    public java.util.Set<String> getKeySet() {
        return this.tags.keySet();
    }

    public int size() {
        return this.tags.size();
    }

    @Override
    public void write(DataOutput output) {
        try {
            for (Map.Entry<String, JsonElement2> entry : this.tags.entrySet()) {
                output.writeByte(entry.getValue().getTypeId());
                output.writeUTF(entry.getKey());
                entry.getValue().write(output);
            }
            // The zero type id closes the compound; the reader stops at it.
            output.writeByte(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void read(DataInput input, int depth, NbtAccounter accounter) {
        // 384 is charged for every compound before the depth check.
        accounter.account(384L);
        if (depth > 512) {
            throw new RuntimeException("Tried to read tag tree with too high complexity, depth > 512");
        }
        // Cleared first, so reading into a used tag leaves only the tags read.
        this.tags.clear();
        try {
            byte type;
            while ((type = input.readByte()) != 0) {
                String name = input.readUTF();
                // 224 plus 16 per name character: the name "id" costs 256.
                accounter.account(224L + 16L * name.length());
                JsonElement2 tag = JsonElement2.create(type);
                tag.read(input, depth + 1, accounter);
                // A repeated name keeps its first place in the order but takes the later tag.
                this.tags.put(name, tag);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public byte getTypeId() {
        return 10;
    }

    @Override
    public JsonElement2 copy() {
        // Each tag is copied too, so the copy shares no tags with this one.
        Collidable copy = new Collidable();
        for (Map.Entry<String, JsonElement2> entry : this.tags.entrySet()) {
            copy.add(entry.getKey(), entry.getValue().copy());
        }
        return copy;
    }

    @Override
    public String toString() {
        return this.tags.toString();
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && this.tags.equals(((Collidable) other).tags);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ this.tags.hashCode();
    }
}
