import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * List tag (type id 9): an ordered list of tags that all share one type id.
 */
public class JsonArray2 extends JsonElement2 {

    private List<JsonElement2> tags = new ArrayList<>();
    private byte elementType;

    /** Appends a tag; the first one fixes the list's element type, and a tag of another type is refused. */
    public void add(JsonElement2 tag) {
        if (this.tags.isEmpty()) {
            // The list accepts any type while empty; once it holds a tag, every later tag must
            // match that first type.
            this.elementType = tag.getTypeId();
        } else if (tag.getTypeId() != this.elementType) {
            throw new IllegalArgumentException("List of type " + this.elementType + " cannot hold type " + tag.getTypeId());
        }
        this.tags.add(tag);
    }

    public JsonElement2 get(int index) {
        return this.tags.get(index);
    }

    /** The float at the index, or 0 when that element is missing or not a float tag. */
    public float getFloat(int index) {
        if (index >= 0 && index < this.tags.size() && this.tags.get(index) instanceof FloatTag) {
            return ((FloatTag) this.tags.get(index)).toFloat();
        }
        return 0.0F;
    }

    public int size() {
        return this.tags.size();
    }

    @Override
    public void write(DataOutput output) {
        try {
            // An empty list always writes type 0; read accepts type 0 only when the count is 0.
            output.writeByte(this.tags.isEmpty() ? 0 : this.elementType);
            output.writeInt(this.tags.size());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement2 tag : this.tags) {
            tag.write(output);
        }
    }

    @Override
    public void read(DataInput input, int depth, NbtAccounter accounter) {
        // Each list is charged 296, plus 32 per element (below), before any element is read or
        // allocated.
        accounter.account(296L);
        // Each nested list or compound adds one to depth, so trees deeper than 512 are refused.
        if (depth > 512) {
            throw new RuntimeException("Tried to read tag tree with too high complexity, depth > 512");
        }
        int count;
        try {
            this.elementType = input.readByte();
            count = input.readInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (count > 0 && this.elementType == 0) {
            throw new RuntimeException("Missing type on list tag");
        }
        accounter.account(32L * count);
        // A negative count gives an empty list, and the loop reads nothing; max(..., 0) keeps
        // ArrayList from throwing on a negative capacity.
        this.tags = new ArrayList<>(Math.max(count, 0));
        for (int i = 0; i < count; i++) {
            // Each element is a fresh tag of the list's type; an unknown type id throws in create.
            JsonElement2 tag = JsonElement2.create(this.elementType);
            tag.read(input, depth + 1, accounter);
            this.tags.add(tag);
        }
    }

    @Override
    public byte getTypeId() {
        return 9;
    }

    @Override
    public JsonElement2 copy() {
        JsonArray2 copy = new JsonArray2();
        // The copy keeps the element type even when the list is empty.
        copy.elementType = this.elementType;
        for (JsonElement2 tag : this.tags) {
            copy.tags.add(tag.copy());
        }
        return copy;
    }

    @Override
    public String toString() {
        return this.tags.toString();
    }

    @Override
    public boolean equals(Object other) {
        // super.equals has already checked type id 9, so the cast is valid; the element types are
        // not compared, so two empty lists are equal.
        return super.equals(other) && this.tags.equals(((JsonArray2) other).tags);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ this.tags.hashCode();
    }
}
