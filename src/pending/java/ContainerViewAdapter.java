/**
 * The entry takes its name from the wrapped position.
 */
public class ContainerViewAdapter extends NamedEntry {

	private final BlockPos source;
	
	public ContainerViewAdapter(BlockPos blockPosIn) {
		super(blockPosIn.name);
		this.source = blockPosIn;
	}
}
