import com.google.common.base.Function;

public final class CopyFunction implements Function
{
	public ValueNode copyNode(final ValueNode node)
	{
		ValueNode ret = node.copy();
		// The copy gets one extra default value of its own kind pushed, so it differs from the
		// input.
		ret.push(ret.getKind().createDefault());
		return ret;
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
		return this.copyNode (( ValueNode)input);
	}
}
