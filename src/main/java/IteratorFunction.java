import com.google.common.base.Function;

import java.util.Iterator;

public final class IteratorFunction implements Function
{
	public Iterator toIterator(final ValueNode node)
	{
		return node.iterator();
	}

	/**
	 * Applies this function to the given argument.
	 *
	 * @param input the function argument
	 * @return the function result
	 */

	@Override
	public Object apply(final Object input)
	{
		// Non-ValueNode input throws ClassCastException; null input fails in toIterator.
		return this.toIterator (( ValueNode)input);
	}
}
