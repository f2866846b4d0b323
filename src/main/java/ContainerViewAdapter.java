/**
 * Wraps a ListEntry, taking that entry's registry key as its name and keeping the entry as source.
 */
public class ContainerViewAdapter extends NamedEntry {

	private final ListEntry source;
	
	public ContainerViewAdapter(ListEntry blockPosIn) {
		super(blockPosIn.getRegistryKey());
		this.source = blockPosIn;
	}
}
