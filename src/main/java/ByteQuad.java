/**
 * Immutable holder of four signed bytes with value equality: two instances are equal when all four
 * bytes match in order, and hashCode folds the bytes with multiplier 31 so equal quads hash alike.
 */
public class ByteQuad
{

    private final byte first, second, third, fourth;

    public ByteQuad(byte first, byte second, byte third, byte fourth)
    {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public ByteQuad(ByteQuad other)
    {
        this.first = other.first;
        this.second = other.second;
        this.third = other.third;
        this.fourth = other.fourth;
    }

    public byte getFirst()
    {
        return this.first;
    }

    public byte getSecond()
    {
        return this.second;
    }

    public byte getThird()
    {
        return this.third;
    }

    public byte getFourth()
    {
        return this.fourth;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (!(other instanceof ByteQuad))
            return false;
        final ByteQuad q = (ByteQuad)other;
        return this.first == q.first && this.second == q.second && this.third == q.third
                && this.fourth == q.fourth;
    }

    @Override
    public int hashCode()
    {
        // Bytes stay signed here, so negative values pull the hash down; for bytes 1, 2, 3, 4 the
        // result is ((1*31+2)*31+3)*31+4 = 31810.
        return ((this.first * 31 + this.second) * 31 + this.third) * 31 + this.fourth;
    }

}
