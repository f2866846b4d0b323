/**
 * The header of one MPEG-1 audio frame: layer, bit rate, sample rate, channel mode, the subbands
 * that layer II codes (its allocation table) and the frame's CRC. A stream's reader keeps one and
 * reads each frame's header into it, so the layer decoders made for the first frame see the current one.
 */
public class ModelContext {

    private static final int[][] BITRATES = {
        {0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448},
        {0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},
        {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320}};
    private static final int[] FREQUENCIES = {44100, 48000, 32000};

    private int header;
    private int kind;
    private int bitrate;
    private int frequency;
    private int mode;
    private int table;
    private int bandCount;
    private int bound;
    private int checksum;

    /** Reads the four header bytes; a reserved layer, bit rate or sample rate is an error. */
    public void read(int header) throws ErrorCodeException {
        this.header = header;
        // Layer bits 3, 2 and 1 stand for layers I, II and III, so kind = 4 - layer.
        int layer = header >>> 17 & 3;
        int rate = header >>> 12 & 15;
        int frequencyIndex = header >>> 10 & 3;
        // Bit 19 set marks MPEG-1. Sample rate index 3 is reserved.
        if ((header & 1 << 19) == 0 || frequencyIndex == 3) {
            throw new ErrorCodeException(ErrorCodes.secondCode, null);
        }
        // Layer 0 is reserved, rate index 0 is a free bit rate and 15 is invalid; none are
        // decoded.
        if (layer == 0 || rate == 0 || rate == 15) {
            throw new ErrorCodeException(ErrorCodes.sixthCode, null);
        }
        this.kind = 4 - layer;
        // The row is the layer. Layer II with rate index 9 gives 160, stored as 160000.
        this.bitrate = BITRATES[this.kind - 1][rate] * 1000;
        this.frequency = FREQUENCIES[frequencyIndex];
        this.mode = header >>> 6 & 3;
        // Kbps per channel; a single-channel stream counts its whole rate.
        int perChannel = this.bitrate / 1000 / (this.mode == 3 ? 1 : 2);
        // Layer II table choice. 128 kbps stereo gives 64 per channel, which is table 0 with 27
        // bands.
        if (perChannel >= 96 && this.frequency != 48000) {
            this.table = 1;
        } else if (perChannel >= 56) {
            this.table = 0;
        } else {
            this.table = this.frequency == 32000 ? 3 : 2;
        }
        this.bandCount = this.kind == 1 ? 32 : new int[] {27, 30, 8, 12}[this.table];
        // Joint stereo's mode extension, bits 4 and 5, puts the bound at 4, 8, 12 or 16, capped at
        // the band count. Extension 2 gives 12.
        this.bound = this.mode == 1 ? Math.min((header >>> 4 & 3) * 4 + 4, this.bandCount) : this.bandCount;
    }

    /** The layer, 1 to 3. */
    public int getKind() {
        return this.kind;
    }

    /** The channel mode: 0 stereo, 1 joint stereo, 2 two channels, 3 one channel. */
    public int getMode() {
        return this.mode;
    }

    /** The sample rate in Hz. */
    public int getWidth() {
        return this.frequency;
    }

    /** The first subband whose channels share their samples (joint stereo), else the band count. */
    public int count() {
        return this.bound;
    }

    /** The subbands coded in a frame. */
    public int getBandCount() {
        return this.bandCount;
    }

    /** Layer II's allocation table: 0 to 3 for the standard's tables a to d. */
    public int getTable() {
        return this.table;
    }

    /** The frame's length in bytes, header included. */
    public int getFrameSize() {
        int padding = this.header >>> 9 & 1;
        return this.kind == 1 ? (12 * this.bitrate / this.frequency + padding) * 4 : 144 * this.bitrate / this.frequency + padding;
    }

    public boolean hasChecksum() {
        // A clear protection bit means a CRC follows the header.
        return (this.header & 1 << 16) == 0;
    }

    /** The header's last 16 bits, which the CRC covers. */
    public int getHeaderBits() {
        return this.header & 0xFFFF;
    }

    public int getChecksum() {
        return this.checksum;
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }
}
