/**
 * Turns a data container into a Label from the registry entry for its storage and its property map
 * as a string.
 */
public class ComponentLabelFunction extends ComponentFunction {

	@Override
	public Label convert(DataContainer struct) {
		return new Label(BlockState2.registry.get(struct.getStorage()), propertiesToString(struct.asMap()));
	}
	
}
