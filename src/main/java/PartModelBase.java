/**
 * The MPEG audio layer I frame decoder, and the base of the layer II one (PartArrayModel): builds
 * a reader for each subband (its variants), reads the frame's bit allocation, checks its CRC, then
 * reads the scalefactors and the samples and feeds them to the channels' synthesis filters.
 */
public class PartModelBase implements PartUpdatable {

    protected BitReader bits;
    protected ModelContext source;
    protected VertexArray filterA;
    protected VertexArray filterB;
    protected ShortWriter batch;
    /** The channels to output: 0 both, 1 the first, 2 the second. */
    protected int channels;
    protected int mode;
    protected int variantCount;
    protected Band[] variants;
    /** The frame's CRC as it is read, or null when the frame carries none. */
    protected Crc16Checksum checksum;

    public void setup(BitReader bits, ModelContext source, VertexArray filterA, VertexArray filterB, ShortWriter batch, int channels) {
        this.bits = bits;
        this.source = source;
        this.filterA = filterA;
        this.filterB = filterB;
        this.batch = batch;
        this.channels = channels;
    }

    /** Decodes the current frame; a CRC that does not match fails with the invalid-frame code. */
    @Override
    public void update() {
        // The bands are rebuilt for every frame, so no allocation carries over from the last one.
        this.variantCount = this.source.getBandCount();
        this.mode = this.source.getMode();
        this.variants = new Band[this.variantCount];
        this.checksum = this.source.hasChecksum() ? new Crc16Checksum() : null;
        if (this.checksum != null) {
            // The CRC takes 16 header bits first, then the allocation bits each band feeds in.
            this.checksum.feedBits(this.source.getHeaderBits(), 16);
        }
        // The bands must exist before their allocation is read.
        this.createVariants();
        for (int i = 0; i < this.variantCount; ++i) {
            this.variants[i].readBitAllocation(this.bits, this.source, this.checksum);
        }
        // This runs before the check, so what it reads is covered by the CRC too.
        this.applyPose();
        // The stored checksum is cut to 16 bits before comparing.
        if (this.checksum != null && this.checksum.takeCrcAndReset() != (short) this.source.getChecksum()) {
            // rethrow lets the checked ErrorCodeException leave without a throws clause; the throw
            // marks the branch as ending.
            throw PartModelBase.<RuntimeException>rethrow(new ErrorCodeException(ErrorCodes.sixthCode, null));
        }
        for (int i = 0; i < this.variantCount; ++i) {
            this.variants[i].readScaleFactors(this.bits, this.source);
        }
        boolean read;
        do {
            read = false;
            // Every band counts its reads alike, so the last band's answer ends the loop for all.
            for (int i = 0; i < this.variantCount; ++i) {
                read = this.variants[i].readSampleData(this.bits);
            }
            boolean written;
            do {
                written = true;
                // As above, the last band's answer stands for all bands.
                for (int i = 0; i < this.variantCount; ++i) {
                    written = this.variants[i].putNextSample(this.channels, this.filterA, this.filterB);
                }
                // One synthesis step, once every band has put out its sample.
                this.filterA.calculate(this.batch);
                // The second filter runs only when both channels are output and the frame is not
                // mode 3, the single-channel mode.
                if (this.channels == 0 && this.mode != 3) {
                    this.filterB.calculate(this.batch);
                }
            } while (!written);
        } while (!read);
    }

    /** Layer I: one reader per subband; in joint stereo the bands from the bound share their samples. */
    public void createVariants() {
        for (int i = 0; i < this.variantCount; ++i) {
            // Kind 0 in mode 3; kind 2 from source.count() on in mode 1, joint stereo; kind 1
            // otherwise.
            this.variants[i] = new LayerOneBand(i, this.mode == 3 ? 0 : this.mode == 1 && i >= this.source.count() ? 2 : 1);
        }
    }

    /** Reads what follows the allocation before the CRC ends; layer I has nothing there. */
    public void applyPose() {
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The sample value of a code of a quantisation with the given number of levels, from -1 to 1. */
    static float dequantize(int code, int levels) {
        // With 3 levels, codes 0, 1 and 2 give -2/3, 0 and 2/3; the ends never reach -1 or 1.
        return (2.0F * code - (levels - 1)) / levels;
    }

    /** Reads one subband of a frame: allocation, scalefactors, samples, and puts its samples out. */
    public abstract static class Band {
        public abstract void readBitAllocation(BitReader reader, ModelContext context, Crc16Checksum checksum);

        public abstract void readScaleFactors(BitReader reader, ModelContext context);

        /** Reads the next samples; true once the frame's last have been read. */
        public abstract boolean readSampleData(BitReader reader);

        /** Puts the next sample out; true once the samples read last are all out. */
        public abstract boolean putNextSample(int channels, VertexEmitter first, VertexEmitter second);
    }

    /** A layer I subband of one channel (kind 0), two channels (1) or two sharing their samples (2). */
    static final class LayerOneBand extends Band {
        private final int index;
        private final int kind;
        private final int[] allocation = new int[2];
        private final float[] factor = new float[2];
        private final float[] sample = new float[2];
        private int count;

        LayerOneBand(int index, int kind) {
            this.index = index;
            this.kind = kind;
        }

        @Override
        public void readBitAllocation(BitReader reader, ModelContext context, Crc16Checksum checksum) {
            // Kind 1 reads two allocations; kinds 0 and 2 read one.
            for (int ch = 0; ch < (this.kind == 1 ? 2 : 1); ++ch) {
                this.allocation[ch] = reader.readBits(4);
                if (checksum != null) {
                    checksum.feedBits(this.allocation[ch], 4);
                }
                // Allocation 15 is not allowed and fails with the state code.
                if (this.allocation[ch] == 15) {
                    throw PartModelBase.<RuntimeException>rethrow(new ErrorCodeException(StatusCodes.STATE_THIRD, null));
                }
            }
            // Kind 2 copies the shared allocation so channel 1 knows it has samples; for kind 0 it
            // stays 0.
            this.allocation[1] = this.kind == 2 ? this.allocation[0] : this.allocation[1];
        }

        @Override
        public void readScaleFactors(BitReader reader, ModelContext context) {
            // Kind 2 reads a scalefactor for each channel, though the samples are shared.
            for (int ch = 0; ch < (this.kind == 0 ? 1 : 2); ++ch) {
                if (this.allocation[ch] != 0) {
                    this.factor[ch] = PartVariantBase.scaleTable[reader.readBits(6)];
                }
            }
        }

        @Override
        public boolean readSampleData(BitReader reader) {
            for (int ch = 0; ch < (this.kind == 1 ? 2 : 1); ++ch) {
                // Allocation a gives a+1 bits and 2^(a+1)-1 levels: allocation 2 reads 3 bits for
                // 7 levels.
                int size = this.allocation[ch] + 1;
                this.sample[ch] = this.allocation[ch] == 0 ? 0.0F : dequantize(reader.readBits(size), (1 << size) - 1);
            }
            this.sample[1] = this.kind == 2 ? this.sample[0] : this.sample[1];
            // Twelve samples per band per frame.
            return ++this.count == 12;
        }

        @Override
        public boolean putNextSample(int channels, VertexEmitter first, VertexEmitter second) {
            // A channels value of 2 wants only the second channel, so the first is skipped.
            if (channels != 2 && this.allocation[0] != 0) {
                first.emit(this.sample[0] * this.factor[0], this.index);
            }
            // Channel 1 goes to the second filter when both are output, and to the first when only
            // it is.
            if (this.kind != 0 && channels != 1 && this.allocation[1] != 0) {
                (channels == 0 ? second : first).emit(this.sample[1] * this.factor[1], this.index);
            }
            // One sample per read, so each read is put out at once.
            return true;
        }
    }
}
