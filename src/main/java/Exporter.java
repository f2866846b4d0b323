import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * A region file: 32 by 32 chunks in sectors of 4096 bytes. The first sector holds each chunk's
 * offset (sector number times 256 plus sector count), the second its save time in seconds; a chunk's
 * data is its length, a compression byte (2: deflate) and the compressed bytes.
 */
public class Exporter {

    private static final int SECTOR = 4096;

    private final RandomAccessFile data;
    private final int[] offsets = new int[1024];
    private final int[] timestamps = new int[1024];
    private boolean[] used;

    public Exporter(File file) throws IOException {
        this.data = new RandomAccessFile(file, "rw");
        // A new or short file gets both header sectors zeroed, so every chunk reads as unsaved.
        if (this.data.length() < 2 * SECTOR) {
            this.data.seek(0L);
            this.data.write(new byte[2 * SECTOR]);
        }
        // Pads to a whole number of sectors; 9000 bytes grows by 3288 to 12288.
        if ((this.data.length() & (SECTOR - 1)) != 0L) {
            this.data.seek(this.data.length());
            this.data.write(new byte[(int) (SECTOR - (this.data.length() & (SECTOR - 1)))]);
        }
        this.used = new boolean[(int) (this.data.length() / SECTOR)];
        // The header sectors are never handed out for chunk data.
        this.used[0] = this.used[1] = true;
        this.data.seek(0L);
        for (int i = 0; i < 1024; ++i) {
            this.offsets[i] = this.data.readInt();
            int start = this.offsets[i] >> 8;
            int count = this.offsets[i] & 255;
            // An offset running past the file's end marks nothing used; getInputStream returns
            // null for it.
            if (this.offsets[i] != 0 && start + count <= this.used.length) {
                for (int s = 0; s < count; ++s) {
                    this.used[start + s] = true;
                }
            }
        }
        for (int i = 0; i < 1024; ++i) {
            this.timestamps[i] = this.data.readInt();
        }
    }

    /** The chunk's data, decompressed, or null when the chunk was never saved or is damaged. */
    public synchronized DataInputStream getInputStream(int x, int z) throws IOException {
        int offset = this.offsets[index(x, z)];
        if (offset == 0) {
            return null;
        }
        int start = offset >> 8;
        int count = offset & 255;
        if (start + count > this.used.length) {
            return null;
        }
        this.data.seek((long) start * SECTOR);
        int length = this.data.readInt();
        // The length counts the compression byte plus the data after it, not the 4 length bytes.
        if (length <= 0 || length > SECTOR * count) {
            return null;
        }
        byte compression = this.data.readByte();
        byte[] bytes = new byte[length - 1];
        this.data.readFully(bytes);
        // The bytes are read before this check; only deflate (2) yields a stream.
        if (compression != 2) {
            return null;
        }
        return new DataInputStream(new BufferedInputStream(new InflaterInputStream(new ByteArrayInputStream(bytes))));
    }

    /** A stream whose bytes are compressed and written as the chunk's data when it is closed. */
    public DataOutputStream getOutputStream(int x, int z) {
        // The bytes are deflated before they reach the export stream.
        return new DataOutputStream(new DeflaterOutputStream(new Exporter$ExportStream(this, x, z)));
    }

    /** Writes the chunk's compressed bytes: in place when they fit, else in free sectors (at the end if none). */
    public synchronized void store(int x, int z, byte[] bytes, int length) {
        try {
            int i = index(x, z);
            int start = this.offsets[i] >> 8;
            int count = this.offsets[i] & 255;
            // Room for the 4-byte length, the compression byte and the data, plus one: 5000 bytes
            // gives 5005 / 4096 + 1 = 2 sectors.
            int needed = (length + 5) / SECTOR + 1;
            // The count must fit the offset's low byte, so at most 255 sectors.
            if (needed >= 256) {
                throw new IOException("Chunk " + x + "," + z + " too large to save");
            }
            // Moves the chunk whenever its sector count changes, even when it shrinks, freeing the
            // old run first.
            if (start == 0 || count != needed) {
                for (int s = 0; s < count && start != 0; ++s) {
                    this.used[start + s] = false;
                }
                start = this.findFree(needed);
                for (int s = 0; s < needed; ++s) {
                    this.used[start + s] = true;
                }
                // Start sector 2 with 1 sector gives 2 << 8 | 1 = 513.
                this.offsets[i] = start << 8 | needed;
                this.data.seek(i * 4L);
                this.data.writeInt(this.offsets[i]);
            }
            this.data.seek((long) start * SECTOR);
            // The stored length includes the compression byte written next.
            this.data.writeInt(length + 1);
            this.data.writeByte(2);
            this.data.write(bytes, 0, length);
            // Seconds since the epoch, held as an int.
            this.timestamps[i] = (int) (System.currentTimeMillis() / 1000L);
            this.data.seek(SECTOR + i * 4L);
            this.data.writeInt(this.timestamps[i]);
        } catch (IOException e) {
            // Rethrown unchecked, so callers of store need not declare IOException.
            throw new java.io.UncheckedIOException(e);
        }
    }

    private int findFree(int needed) throws IOException {
        int run = 0;
        // Searches from sector 2, past the header, for the first free run that is long enough.
        for (int s = 2; s < this.used.length; ++s) {
            run = this.used[s] ? 0 : run + 1;
            if (run == needed) {
                return s - needed + 1;
            }
        }
        // With no such run, the file grows by the needed sectors of zeros at its end.
        int start = this.used.length;
        this.data.seek((long) start * SECTOR);
        this.data.write(new byte[needed * SECTOR]);
        boolean[] grown = new boolean[start + needed];
        System.arraycopy(this.used, 0, grown, 0, start);
        this.used = grown;
        return start;
    }

    public boolean isChunkSaved(int x, int z) {
        return this.offsets[index(x, z)] != 0;
    }

    public void close() throws IOException {
        this.data.close();
    }

    private static int index(int x, int z) {
        // Only the low five bits of each coordinate count; x -1, z 2 gives 31 + 2 * 32 = 95.
        return (x & 31) + (z & 31) * 32;
    }
}
