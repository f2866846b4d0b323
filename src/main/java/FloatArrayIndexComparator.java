/*
 * Sorts Integer indices by the float each one selects in values, largest first. The source buffer
 * is kept but plays no part in ordering.
 */
import com.google.common.primitives.Floats;

import java.util.Comparator;

public class FloatArrayIndexComparator implements Comparator
{
    public final float[] values;
    public final BufferBuilder source;

    public FloatArrayIndexComparator(BufferBuilder bufix, float[] values)
    {
        this.source = bufix;
        this.values = values;
    }

    public int compareByValue(Integer a, Integer b)
    {
        // The arguments are swapped to give descending order: with values {1, 3}, comparing 0 with
        // 1 is positive, so index 1 sorts first.
        return Floats.compare(this.values[b.intValue()], this.values[a.intValue()]);
    }

    @Override
    public int compare(Object first, Object second)
    {
        return this.compareByValue((Integer)first, (Integer)second);
    }
}
