/**
 * Shows an integer count of tenths as a decimal, so 25 is formatted as 2.5.
 */
public final class BlockPos$4 implements NameLookup{

	@Override
	public String getName(int t) {
		return ListEntry.tenthFormat().format(((double)t)*0.1);
	}
	
}
