public class ScaledPartModel extends PartVariantBase {
    public int pieceType;
    public float widthScale;
    public float heightScale;
    public float depthScale;

    public ScaledPartModel(int index) {
        super(index);
    }

    @Override
    public void readBitAllocation(BitReader reader, ModelContext context, Crc16Checksum checksum) {
        super.readBitAllocation(reader, context, checksum);
    }

    @Override
    public void readScaleSelection(BitReader reader, Crc16Checksum checksum) {
        // An allocation of 0 consumes no bits and leaves the checksum untouched.
        if (this.allocation == 0) {
            return;
        }

        this.scaleSelection = reader.readBits(2);
        this.pieceType = reader.readBits(2);
        if (checksum == null) {
            return;
        }

        // The checksum gets the same two 2-bit fields in the order they were read; a null checksum
        // skips only this step.
        checksum.feedBits(this.scaleSelection, 2);
        checksum.feedBits(this.pieceType, 2);
    }

    @Override
    public void readScaleFactors(BitReader reader, ModelContext context) {
        if (this.allocation == 0) {
            return;
        }

        // Scale indices follow the base scalefactors. Piece type 0 reads 18 bits, types 1 and 3 read
        // 12, and type 2 reads 6.
        super.readScaleFactors(reader, context);
        // The piece type decides which scales share a table entry
        switch (this.pieceType) {
            case 0:
                this.widthScale = scaleTable[reader.readBits(6)];
                this.heightScale = scaleTable[reader.readBits(6)];
                this.depthScale = scaleTable[reader.readBits(6)];
                break;
            case 1:
                this.widthScale = this.heightScale = scaleTable[reader.readBits(6)];
                this.depthScale = scaleTable[reader.readBits(6)];
                break;
            case 2:
                this.widthScale = this.heightScale = this.depthScale = scaleTable[reader.readBits(6)];
                break;
            case 3:
                this.widthScale = scaleTable[reader.readBits(6)];
                this.heightScale = this.depthScale = scaleTable[reader.readBits(6)];
                break;
            default:
        }
    }

    @Override
    public boolean readSampleData(BitReader reader) {
        return super.readSampleData(reader);
    }

    @Override
    public boolean putNextSample(int channels, VertexEmitter primary, VertexEmitter secondary) {
        if (this.allocation != 0) {
            float value = this.samples[this.sampleIndex];
            // The addend and multiplier apply only when the first channel has no grouped values.
            if (this.groupedValues[0] == null) {
                value = (value + this.addends[0]) * this.multipliers[0];
            }

            // Channels 0 emits the value times scale1-3 to primary and the value times the width,
            // height or depth scale to secondary; channels 1 emits only the first, and the others
            // only the second.
            if (channels == 0) {
                float scaledValue = value;
                // Granules up to 4 use width, 5 to 8 use height, and above 8 use depth.
                if (this.granule <= 4) {
                    value *= scale1;
                    scaledValue *= this.widthScale;
                } else if (this.granule <= 8) {
                    value *= scale2;
                    scaledValue *= this.heightScale;
                } else {
                    value *= scale3;
                    scaledValue *= this.depthScale;
                }
                primary.emit(value, this.subband);
                secondary.emit(scaledValue, this.subband);
            } else if (channels == 1) {
                if (this.granule <= 4) {
                    value *= scale1;
                } else if (this.granule <= 8) {
                    value *= scale2;
                } else {
                    value *= scale3;
                }
                primary.emit(value, this.subband);
            } else {
                if (this.granule <= 4) {
                    value *= this.widthScale;
                } else if (this.granule <= 8) {
                    value *= this.heightScale;
                } else {
                    value *= this.depthScale;
                }
                primary.emit(value, this.subband);
            }
        }

        // True once the third sample has been handled
        this.sampleIndex++;
        return this.sampleIndex == 3;
    }
}
