/**
 * Applies the base state for the tameable source, and when the mob is itself tameable, also
 * applies Tameable's own state to the entity.
 */
public class OwnerStateHandler extends AbstractStateHandler {

	public OwnerStateHandler(Tameable source) {
		super(source, true, new Class[0]);
	}

	@Override
	public void applyState(Mob3 mob, Entity2 entity) {
		super.applyState(mob, entity);
		if(mob instanceof Tameable) {
			Tameable.applyTo((Tameable)mob, entity);
		}
	}
}
