public class ScaledPartModel extends PartVariantBase {
    public int pieceType;
    public float widthScale;
    public float heightScale;
    public float depthScale;

    public ScaledPartModel(int index) {
        super(index);
    }

    @Override
    public void renderChild(BitReader reader, ModelContext context, Crc16Checksum checksum) {
        super.renderChild(reader, context, checksum);
    }

    @Override
    public void applyPoseRead(BitReader reader, Crc16Checksum checksum) {
        // A phase of 0 consumes no bits and leaves the checksum untouched.
        if (this.phase == 0) {
            return;
        }

        this.baseType = reader.readBits(2);
        this.pieceType = reader.readBits(2);
        if (checksum == null) {
            return;
        }

        // The checksum gets the same two 2-bit fields in the order they were read; a null checksum
        // skips only this step.
        checksum.feedBits(this.baseType, 2);
        checksum.feedBits(this.pieceType, 2);
    }

    @Override
    public void readPose(BitReader reader, ModelContext context) {
        if (this.phase == 0) {
            return;
        }

        // Scale indices follow the base pose bits. Piece type 0 reads 18 bits, types 1 and 3 read
        // 12, and type 2 reads 6.
        super.readPose(reader, context);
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
    public boolean readVisible(BitReader reader) {
        return super.readVisible(reader);
    }

    @Override
    public boolean emitVertices(int component, VertexEmitter primary, VertexEmitter secondary) {
        if (this.phase != 0) {
            float value = this.offsets[this.vertexIndex];
            // The addend and multiplier apply only when no first override is set.
            if (this.overrides[0] == null) {
                value = (value + this.addends[0]) * this.multipliers[0];
            }

            // Component 0 emits the biased value to primary and the scaled value to secondary;
            // component 1 emits only the biased value, and the others only the scaled one.
            if (component == 0) {
                float scaledValue = value;
                // Levels up to 4 use width, 5 to 8 use height, and above 8 use depth.
                if (this.level <= 4) {
                    value *= smallBias;
                    scaledValue *= this.widthScale;
                } else if (this.level <= 8) {
                    value *= midBias;
                    scaledValue *= this.heightScale;
                } else {
                    value *= largeBias;
                    scaledValue *= this.depthScale;
                }
                primary.emit(value, this.step);
                secondary.emit(scaledValue, this.step);
            } else if (component == 1) {
                if (this.level <= 4) {
                    value *= smallBias;
                } else if (this.level <= 8) {
                    value *= midBias;
                } else {
                    value *= largeBias;
                }
                primary.emit(value, this.step);
            } else {
                if (this.level <= 4) {
                    value *= this.widthScale;
                } else if (this.level <= 8) {
                    value *= this.heightScale;
                } else {
                    value *= this.depthScale;
                }
                primary.emit(value, this.step);
            }
        }

        // True once the third vertex has been handled
        this.vertexIndex++;
        return this.vertexIndex == 3;
    }
}
