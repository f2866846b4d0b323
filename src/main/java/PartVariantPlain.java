/**
 * A layer II subband of two channels, each with its own allocation, scalefactors and samples.
 */
public class PartVariantPlain extends PartVariantBase {

    private int phase2;
    private int baseType2;
    private float[] scales2 = new float[3];
    private final float[] offsets2 = new float[3];

    public PartVariantPlain(int index) {
        super(index);
    }

    @Override
    public void renderChild(BitReader reader, ModelContext context, Crc16Checksum checksum) {
        super.renderChild(reader, context, checksum);
        this.phase2 = this.readAllocation(reader, context, checksum, 1);
    }

    @Override
    public void applyPoseRead(BitReader reader, Crc16Checksum checksum) {
        super.applyPoseRead(reader, checksum);
        if (this.phase2 != 0) {
            this.baseType2 = reader.readBits(2);
            if (checksum != null) {
                checksum.feedBits(this.baseType2, 2);
            }
        }
    }

    @Override
    public void readPose(BitReader reader, ModelContext context) {
        super.readPose(reader, context);
        if (this.phase2 != 0) {
            this.scales2 = readScales(reader, this.baseType2);
        }
    }

    @Override
    public boolean readVisible(BitReader reader) {
        boolean last = super.readVisible(reader);
        if (this.phase2 != 0) {
            this.readSamples(reader, 1, this.offsets2);
        }
        return last;
    }

    @Override
    public boolean emitVertices(int component, VertexEmitter primary, VertexEmitter secondary) {
        int index = this.vertexIndex;
        boolean last = super.emitVertices(component, primary, secondary);
        if (this.phase2 != 0 && component != 1) {
            float value = this.offsets2[index];
            if (this.overrides[1] == null) {
                value = (value + this.addends[1]) * this.multipliers[1];
            }
            (component == 0 ? secondary : primary).emit(value * scale(this.level, this.scales2[0], this.scales2[1], this.scales2[2]), this.step);
        }
        return last;
    }
}
