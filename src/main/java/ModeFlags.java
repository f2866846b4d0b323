/**
 * ControllerKey built from an id, the int held in a ModeValue and a fixed 0; for example, TWO
 * passes 2. Equality and hashing defer to ControllerKey.
 */
public class ModeFlags extends ControllerKey
{
    public static final ModeValue ONE = new ModeValue(1);
    public static final ModeValue THREE = new ModeValue(3);
    public static final ModeValue FOUR = new ModeValue(4);
    public static final ModeValue TWO = new ModeValue(2);

    public ModeFlags(int id, ModeValue mode)
    {
        super(id, ModeValue.getValue(mode), 0);
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object other)
    {
        return super.equals(other);
    }
}
