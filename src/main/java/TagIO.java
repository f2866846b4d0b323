import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Reads and writes a compound tag as a whole tree (type id, empty name, payload), plain or
 * gzip-compressed in a file, and reads typed values out of a compound (0, empty or false when
 * missing).
 */
public final class TagIO {

    private TagIO() {
    }

    public static void write(Collidable tag, DataOutput output) throws IOException {
        output.writeByte(tag.getTypeId());
        // The root name is always written empty.
        output.writeUTF("");
        tag.write(output);
    }

    public static Collidable read(DataInput input) throws IOException {
        // Only a compound root, type 10, is accepted.
        if (input.readByte() != 10) {
            throw new IOException("Root tag must be a compound tag");
        }
        // The root name is read and dropped.
        input.readUTF();
        Collidable tag = new Collidable();
        // Reading starts at depth 0 with an allowance of 2097152 for the whole tree.
        tag.read(input, 0, new NbtAccounter(2097152L));
        return tag;
    }

    /** Writes the tag gzip-compressed to a new file beside the target, then puts it in the target's place. */
    public static void writeCompressed(Collidable tag, File file) throws IOException {
        // Writing to a separate _new file leaves the old file whole if compression or writing
        // fails.
        File temp = new File(file.getPath() + "_new");
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(temp))))) {
            write(tag, out);
        }
        // The old file is deleted before the rename, because File.renameTo onto an existing file
        // fails on some platforms. If the rename then fails, only the _new file holds the data.
        if (file.exists() && !file.delete()) {
            throw new IOException("Could not replace " + file);
        }
        if (!temp.renameTo(file)) {
            throw new IOException("Could not write " + file);
        }
    }

    public static Collidable readCompressed(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(new FileInputStream(file))))) {
            return read(in);
        }
    }

    public static long getLong(Collidable tag, String name) {
        JsonElement2 value = tag.get(name);
        return value instanceof AbstractNumber ? ((AbstractNumber) value).toLong() : 0L;
    }

    public static int getInt(Collidable tag, String name) {
        // The cast keeps the low 32 bits: 2^32 + 5 reads as 5.
        return (int) getLong(tag, name);
    }

    public static boolean getBoolean(Collidable tag, String name) {
        // Any nonzero number is true; a missing or non-numeric value is false.
        return getLong(tag, name) != 0L;
    }

    public static String getString(Collidable tag, String name) {
        JsonElement2 value = tag.get(name);
        // A missing value or one of another type reads as the empty string.
        return value instanceof StringTag ? ((StringTag) value).getString() : "";
    }

    public static byte[] getByteArray(Collidable tag, String name) {
        JsonElement2 value = tag.get(name);
        return value instanceof ByteArrayTag ? ((ByteArrayTag) value).getByteArray() : new byte[0];
    }

    public static Collidable getCompound(Collidable tag, String name) {
        JsonElement2 value = tag.get(name);
        // A missing compound comes back as a new empty one that is not added to the tag, so
        // changes to it do not reach the tag.
        return value instanceof Collidable ? (Collidable) value : new Collidable();
    }

    public static JsonArray2 getList(Collidable tag, String name) {
        JsonElement2 value = tag.get(name);
        // A missing list likewise comes back new and detached.
        return value instanceof JsonArray2 ? (JsonArray2) value : new JsonArray2();
    }
}
