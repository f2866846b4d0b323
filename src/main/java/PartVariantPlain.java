/**
 * A layer II subband of two channels, each with its own allocation, scalefactors and samples.
 */
public class PartVariantPlain extends PartVariantBase {

    private int allocation2;
    private int scaleSelection2;
    /**
     * readScales gives a new array, which replaces this one.
     */
    private float[] scales2 = new float[3];
    private final float[] samples2 = new float[3];

    public PartVariantPlain(int index) {
        super(index);
    }

    @Override
    public void readBitAllocation(BitReader reader, ModelContext context, Crc16Checksum checksum) {
        super.readBitAllocation(reader, context, checksum);
        // The second channel's allocation comes right after the first's and feeds the same CRC.
        this.allocation2 = this.readAllocation(reader, context, checksum, 1);
    }

    @Override
    public void readScaleSelection(BitReader reader, Crc16Checksum checksum) {
        super.readScaleSelection(reader, checksum);
        if (this.allocation2 != 0) {
            this.scaleSelection2 = reader.readBits(2);
            if (checksum != null) {
                checksum.feedBits(this.scaleSelection2, 2);
            }
        }
    }

    @Override
    public void readScaleFactors(BitReader reader, ModelContext context) {
        super.readScaleFactors(reader, context);
        if (this.allocation2 != 0) {
            this.scales2 = readScales(reader, this.scaleSelection2);
        }
    }

    @Override
    public boolean readSampleData(BitReader reader) {
        // The first channel's three samples come before the second's.
        boolean last = super.readSampleData(reader);
        if (this.allocation2 != 0) {
            this.readSamples(reader, 1, this.samples2);
        }
        return last;
    }

    @Override
    public boolean putNextSample(int channels, VertexEmitter primary, VertexEmitter secondary) {
        // Saved before super advances the index.
        int index = this.sampleIndex;
        boolean last = super.putNextSample(channels, primary, secondary);
        // The second channel goes to secondary when both are output, and to primary when only it
        // is.
        if (this.allocation2 != 0 && channels != 1) {
            float value = this.samples2[index];
            if (this.groupedValues[1] == null) {
                value = (value + this.addends[1]) * this.multipliers[1];
            }
            (channels == 0 ? secondary : primary).emit(value * scale(this.granule, this.scales2[0], this.scales2[1], this.scales2[2]), this.subband);
        }
        return last;
    }
}
