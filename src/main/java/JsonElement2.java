import java.io.DataInput;
import java.io.DataOutput;

/**
 * Base of the tag tree used for saved data: each tag writes and reads its own payload, and the
 * compound and list tags build the tree from tags made here by type id.
 */
public abstract class JsonElement2 {

    /** Writes the payload only; the type id and name are written by the enclosing tag. */
    public abstract void write(DataOutput output);

    /** Reads the payload, charging its size to the accounter; depth counts enclosing tags. */
    public abstract void read(DataInput input, int depth, NbtAccounter accounter);

    public abstract byte getTypeId();

    public abstract JsonElement2 copy();

    /** Makes an empty tag of the given type id, ready to read its payload. */
    /** A copy of the tag, under the name the recipes call. */
    public JsonElement2 getCollidable() {
        return this.copy();
    }

    /**
     * Ids 1 to 10 map to tag classes; any other id, 0 included, throws, so 0 must be handled
     * before calling (as list reads do when the count is 0).
     */
    public static JsonElement2 create(byte typeId) {
        switch (typeId) {
            case 1:
                return new ByteTag();
            case 2:
                return new ShortTag();
            case 3:
                return new IntProperty();
            case 4:
                return new LongValue();
            case 5:
                return new FloatTag();
            case 6:
                return new DoubleTag();
            case 7:
                return new ByteArrayTag();
            case 8:
                return new StringTag();
            case 9:
                return new JsonArray2();
            case 10:
                return new Collidable();
            default:
                throw new IllegalArgumentException("Unknown tag type " + typeId);
        }
    }

    @Override
    public boolean equals(Object other) {
        // At this level any two tags of the same type are equal; subclasses add their payloads to
        // the comparison.
        return other instanceof JsonElement2 && getTypeId() == ((JsonElement2) other).getTypeId();
    }

    @Override
    public int hashCode() {
        // Hashing the type id alone stays consistent with equals above.
        return getTypeId();
    }
}
