/*
 * Holds one signed byte as a typed numeric tag that can be written to and read from a binary
 * stream, copied, compared and widened to other numeric types. Reads charge a fixed cost to the
 * given accounter before the byte is pulled from the stream. Stream failures, checked ones
 * included, are rethrown unchanged through a generic cast helper, and equality defers to the
 * parent check before the stored values are compared.
 */
import java.io.DataInput;
import java.io.DataOutput;

public class ByteTag extends AbstractNumber {
    private byte value;
    public ByteTag()
    {
    }

    public ByteTag(byte value) {
        this.value = value;
    }

    @Override
    public void write(DataOutput output)  {
        try
        {
            output.writeByte(this.value);
        }
        catch (Throwable var3)
        {
            // Passes the original failure on as-is, so an IOException from the stream reaches the
            // caller without this method declaring it.
            throw rethrow(var3);
        }
    }

    @Override
    public void read(DataInput input, int depth, NbtAccounter accounter)  {
        try
        {
            // The charge is made before the read, so if the accounter throws, no byte has been
            // consumed from the input.
            accounter.account(72L);
            this.value = input.readByte();
        }
        catch (Throwable var4)
        {
            throw rethrow(var4);
        }
    }

    @Override
    public byte getTypeId()
    {
        // Type id 1 is what distinguishes this tag kind from others sharing the same base.
        return 1;
    }

    @Override
    public String toString()
    {
        return "" + this.value + "";
    }

    @Override
    public JsonElement2 copy()
    {
        return new ByteTag(this.value);
    }

    @Override
    public boolean equals(Object other)
    {
        String[] s = World2.getMarkers();
        try
        {
            if (!super.equals(other))
            {
                return false;
            }
            if (s != null)
            {
                return true;
            }
        }
        catch (WrappedException var4)
        {
            throw unwrap(var4);
        }

        ByteTag bytetag = (ByteTag)other;
        try {
            return this.value == bytetag.value;
        }catch (WrappedException var3)
        {
            try {
                throw unwrap(var3);
            } catch (WrappedException var2) {
                throw unwrap(var2);
            }
        }

    }

    @Override
    public int hashCode()
    {
        // The byte is sign-extended before the XOR, so a stored -1 flips every bit of the parent
        // hash while 0 leaves it unchanged.
        return super.hashCode() ^ this.value;
    }

    /**
     * Each conversion keeps the sign, so a stored -5 comes back as -5L, -5, -5.0 and so on.
     */
    @Override
    public long toLong()
    {
        return (long)this.value;
    }

    @Override
    public int toInt()
    {
        return this.value;
    }

    @Override
    public short toShort()
    {
        return (short)this.value;
    }

    @Override
    public byte toByte()
    {
        return this.value;
    }

    @Override
    public double toDouble()
    {
        return (double)this.value;
    }

    @Override
    public float toFloat()
    {
        return (float)this.value;
    }
    private static WrappedException unwrap(WrappedException var0) {
        return var0;
    }
    /**
     * The unchecked cast to an inferred type parameter lets any Throwable escape without a throws
     * clause; the method never returns normally, and callers write throw rethrow(...) only so that
     * flow analysis accepts the statement.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable var0) throws T {
        T t = (T)var0;
        throw t;
    }
}
