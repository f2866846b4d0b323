/**
 * Maps each ProcessorMode ordinal to a case number, with FIRST as 1, SECOND as 2 and THIRD as 3; a
 * constant that is missing at run time is skipped, and its slot stays 0.
 */
public class Processor$1
{
    public static final int[] $SwitchMap$ProcessorMode = new int[ProcessorMode.values().length];

    static
    {
        try
        {
            $SwitchMap$ProcessorMode[ProcessorMode.FIRST.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$ProcessorMode[ProcessorMode.SECOND.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$ProcessorMode[ProcessorMode.THIRD.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
