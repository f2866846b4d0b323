/**
 * Holds one int, read only through the static getValue accessor.
 */
public class ModeValue
{
    private int value;

    public ModeValue(int value)
    {
        this.value = value;
    }

    public static int getValue(ModeValue mode)
    {
        return mode.value;
    }
}
