/*
 * Cost rule that returns one fixed packed color for selected material types and defers every other
 * stack to the inherited getCost.
 */
import com.google.common.base.Function;

public class ExposureWeightedCost extends QualifiedNameNode
{
    public ExposureWeightedCost(final BlockState2 end, final BlockState2 start, final Function filter)
    {
        super(end, start, filter);
    }

    @Override
    public int getCost(final ItemStack stack, final int index)
    {
        final String[] names = World2.names();
        final Material$MaterialType type = Material$MaterialType.of(stack.getMaterial());
        // With World2.names() null, stacks of TYPE_A or TYPE_B skip the parent cost.
        if (names != null)
        {
            if (type != Material$MaterialType.TYPE_A)
            {
                return super.getCost(stack, index);
            }
        }
        else if (type != Material$MaterialType.TYPE_A && type != Material$MaterialType.TYPE_B)
        {
            return super.getCost(stack, index);
        }
        // Both matched types share this value, built from ColorTable.packColor(0.5, 1.0).
        return ColorTable.packColor(0.5, 1.0);
    }
}
