import com.google.common.base.Function;

public final class CopyFunction implements Function
{
	public ValueNode copyNode(final ValueNode node)
	{
		ValueNode ret = node.copy();
		// The copy gets a standalone style of its own, the inherited format resolved, so it reads
		// the same once apart from its parent.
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
