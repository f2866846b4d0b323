import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an MPEG audio stream frame by frame: finds the next frame header, reads the whole frame
 * and hands out its bits, most significant first.
 */
public class BitReader {

    private final InputStream in;
    private final ModelContext context = new ModelContext();
    /**
     * The frame buffer is reused for every frame, and a frame body past the header must fit in its
     * 2880 bytes.
     */
    private final byte[] frame = new byte[2880];
    private int length;
    private int bitPosition;

    public BitReader(InputStream in) {
        this.in = new BufferedInputStream(in);
    }

    /**
     * The next frame's header (the same object each time), with its CRC read when it has one; null at the end of the stream.
     * A frame cut short fails with the unexpected-end code.
     */
    public ModelContext readNext() throws IOException, ErrorCodeException {
        int previous = 0;
        int current;
        // The sync is a 0xFF byte followed by one whose high four bits are all set. A stream that
        // never shows it ends with current at -1.
        while ((current = this.in.read()) != -1 && (previous != 0xFF || (current & 0xF0) != 0xF0)) {
            previous = current;
        }
        int third = this.in.read();
        int fourth = this.in.read();
        // A missing sync or a header cut short counts as the end of the stream and is not an
        // error.
        if (current == -1 || fourth == -1) {
            return null;
        }
        ModelContext context = this.context;
        // The first header byte is always 0xFF, so it is put back as a constant.
        context.read(0xFF000000 | current << 16 | third << 8 | fourth);
        // The frame size counts the four header bytes that were already read.
        this.length = context.getFrameSize() - 4;
        int read = this.in.readNBytes(this.frame, 0, this.length);
        if (read < this.length) {
            throw new ErrorCodeException(ErrorCodes.fourthCode, null);
        }
        this.bitPosition = 0;
        if (context.hasChecksum()) {
            // The CRC is the first 16 bits after the header, so it is read before any other field.
            context.setChecksum(this.readBits(16));
        }
        return context;
    }

    /** The next count bits of the frame; past its end, zeros. */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; ++i, ++this.bitPosition) {
            int index = this.bitPosition >> 3;
            // Bit 10, for example, is byte 1 shifted right by 5. The & 1 drops the sign that a
            // byte widening brings.
            int bit = index < this.length ? this.frame[index] >> (7 - (this.bitPosition & 7)) & 1 : 0;
            value = value << 1 | bit;
        }
        return value;
    }

    /** Ends the current frame: its unread bits are dropped. */
    public void advance() {
        // Once at the end, readBits gives only zeros until readNext.
        this.bitPosition = this.length << 3;
    }

    public void close() throws IOException {
        this.in.close();
    }
}
