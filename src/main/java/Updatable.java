/**
 * Callback that updates an entity using the partial tick fraction.
 */
public interface Updatable {
	void update(Entity2 entity, float partialTicks);
}
