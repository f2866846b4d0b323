/**
 * Formats an integer name key as text using the shared integer number format.
 */
public final class BlockPos$1 implements NameLookup{

	@Override
	public String getName(int c) {
		return ListEntry.integerFormat().format(c);
	}
	
}
