/**
 * A layer II subband of one channel: its allocation, scalefactor selection, three scalefactors
 * and the three samples of each of the frame's 12 granules.
 */
public class PartVariantBase extends PartModelBase.Band {

    /** The scalefactors: 2 times 2 to the minus index/3; index 63 is not used. */
    public static final float[] scaleTable = new float[64];
    /** Levels of each allocation value, for the standard's allocation tables. */
    private static final int[] LOW_A = {0, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535};
    private static final int[] MID_A = {0, 3, 5, 7, 9, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 65535};
    private static final int[] HIGH_A = {0, 3, 5, 7, 9, 15, 31, 65535};
    private static final int[] TOP_A = {0, 3, 5, 65535};
    private static final int[] LOW_C = {0, 3, 5, 9, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767};
    private static final int[] HIGH_C = {0, 3, 5, 9, 15, 31, 63, 127};
    /** The three sample values of each code of the grouped quantisations (3, 5 and 9 levels). */
    private static final float[][] GROUPS = new float[10][];

    static {
        // Index 63 stays 0; index 0 gives 2.0 and index 3 gives 1.0.
        for (int i = 0; i < 63; ++i) {
            scaleTable[i] = (float) (2.0 * Math.pow(2.0, -i / 3.0));
        }
        // Indexed by the level count itself; all other entries stay null.
        for (int levels : new int[] {3, 5, 9}) {
            GROUPS[levels] = new float[levels * levels * levels * 3];
            for (int code = 0; code < levels * levels * levels; ++code) {
                // A code holds three base-levels digits, lowest first: with 3 levels, code 5 gives
                // 2/3, 0 and -2/3.
                for (int k = 0, rest = code; k < 3; ++k, rest /= levels) {
                    GROUPS[levels][code * 3 + k] = PartModelBase.dequantize(rest % levels, levels);
                }
            }
        }
    }

    public final int subband;
    public int allocation;
    public int scaleSelection;
    public int granule;
    public int sampleIndex;
    public float scale1;
    public float scale2;
    public float scale3;
    public final float[] samples = new float[3];
    /** Per channel: added to an ungrouped code, then multiplied, to give its value. */
    public final float[] addends = new float[2];
    public final float[] multipliers = new float[2];
    /** Per channel: the values of a grouped quantisation's codes, or null for an ungrouped one. */
    public final float[][] groupedValues = new float[2][];
    /** Per channel: the bits of one code (grouped: of the three samples). */
    protected final int[] codeBits = new int[2];

    public PartVariantBase(int index) {
        this.subband = index;
    }

    /** Reads a channel's allocation value (fed to the checksum) and sets up its quantisation. */
    protected int readAllocation(BitReader reader, ModelContext context, Crc16Checksum checksum, int channel) {
        // Uses the C tables when getTable() exceeds 1, else the A tables, chosen by subband.
        int[] table = context.getTable() > 1 ? (this.subband < 2 ? LOW_C : HIGH_C)
                : this.subband < 3 ? LOW_A : this.subband < 11 ? MID_A : this.subband < 23 ? HIGH_A : TOP_A;
        // The allocation value's bits are log2 of the table length: 16 gives 4, 8 gives 3, 4 gives
        // 2.
        int size = 31 - Integer.numberOfLeadingZeros(table.length);
        int allocation = reader.readBits(size);
        if (checksum != null) {
            checksum.feedBits(allocation, size);
        }
        int levels = table[allocation];
        // Only 3, 5 and 9 find a group; 0 and 7 find null.
        this.groupedValues[channel] = levels < 10 ? GROUPS[levels] : null;
        // Grouped: 27, 125 and 729 codes need 5, 7 and 10 bits; otherwise it is the bit length of
        // levels, so 7 gives 3.
        this.codeBits[channel] = levels == 3 ? 5 : levels == 5 ? 7 : levels == 9 ? 10 : 32 - Integer.numberOfLeadingZeros(levels);
        // (code + addend) * multiplier matches dequantize: with 7 levels, code 0 gives (0 - 3) *
        // 2/7 = -6/7. Levels 0 is never used, as its samples are skipped.
        this.multipliers[channel] = 2.0F / levels;
        this.addends[channel] = -(levels - 1) / 2.0F;
        return allocation;
    }

    /** Reads the allocation. */
    public void readBitAllocation(BitReader reader, ModelContext context, Crc16Checksum checksum) {
        this.allocation = this.readAllocation(reader, context, checksum, 0);
    }

    /** Reads the scalefactor selection: which granule thirds share a scalefactor. */
    public void readScaleSelection(BitReader reader, Crc16Checksum checksum) {
        // Bands without bits carry no selection.
        if (this.allocation != 0) {
            this.scaleSelection = reader.readBits(2);
            if (checksum != null) {
                checksum.feedBits(this.scaleSelection, 2);
            }
        }
    }

    /** Reads the three scalefactors as the selection says. */
    public void readScaleFactors(BitReader reader, ModelContext context) {
        if (this.allocation != 0) {
            float[] three = readScales(reader, this.scaleSelection);
            this.scale1 = three[0];
            this.scale2 = three[1];
            this.scale3 = three[2];
        }
    }

    /** The three scalefactors of a selection: 0 three read, 1 and 3 two, 2 one. */
    protected static float[] readScales(BitReader reader, int selection) {
        float first = scaleTable[reader.readBits(6)];
        // Selection 1 reuses the first for the second, 3 reuses the second for the third, and 2
        // uses the first for all.
        float second = selection == 2 ? first : selection == 1 ? first : scaleTable[reader.readBits(6)];
        float third = selection == 2 ? first : selection == 3 ? second : scaleTable[reader.readBits(6)];
        return new float[] {first, second, third};
    }

    /** Reads the next granule's three samples; true once all 12 are read. */
    public boolean readSampleData(BitReader reader) {
        if (this.allocation != 0) {
            this.readSamples(reader, 0, this.samples);
        }
        this.sampleIndex = 0;
        // Twelve granules per frame; the sample index restarts for each one.
        return ++this.granule == 12;
    }

    /** Reads three samples of a channel: a grouped code holds all three, already as values. */
    protected void readSamples(BitReader reader, int channel, float[] into) {
        if (this.groupedValues[channel] != null) {
            // A code past the table is held at the last group: 5 bits can give 31, but 3 levels
            // have 27 codes.
            int code = Math.min(reader.readBits(this.codeBits[channel]), this.groupedValues[channel].length / 3 - 1);
            System.arraycopy(this.groupedValues[channel], code * 3, into, 0, 3);
        } else {
            for (int k = 0; k < 3; ++k) {
                // Ungrouped codes stay raw until putNextSample scales them.
                into[k] = reader.readBits(this.codeBits[channel]);
            }
        }
    }

    /** The scalefactor of the current granule's third. */
    protected static float scale(int granule, float first, float second, float third) {
        // granule is already incremented, so 1 to 4 use the first, 5 to 8 the second and 9 to 12
        // the third.
        return granule <= 4 ? first : granule <= 8 ? second : third;
    }

    /** Puts the next sample out; true once the granule's three are out. */
    public boolean putNextSample(int channels, VertexEmitter primary, VertexEmitter secondary) {
        if (this.allocation != 0 && channels != 2) {
            float value = this.samples[this.sampleIndex];
            // Grouped values were dequantised when the table was built.
            if (this.groupedValues[0] == null) {
                value = (value + this.addends[0]) * this.multipliers[0];
            }
            primary.emit(value * scale(this.granule, this.scale1, this.scale2, this.scale3), this.subband);
        }
        return ++this.sampleIndex == 3;
    }
}
