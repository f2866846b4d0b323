import com.google.common.base.Predicate;

/**
 * Represents an entity that can be filtered in search of an active entity
 */
public interface FilterableEntity extends EntityTrait {
	
	/**
	 * Determines if the entity is active, this will return false if the entity is not
	 * filterable or is hidden.
	 */
	static Predicate isActive = entity -> isActiveFilterable((Entity)entity);
	
	/**
	 * The predicates cast their argument to Entity, so a non-Entity argument throws
	 * ClassCastException.
	 */
	private static boolean isActiveFilterable(final Entity entity) {
		return entity instanceof FilterableEntity && !entity.isHidden();
	}
	
	/**
	 * Determine if the entity is filterable, used for searching for an active entity
	 */
	static Predicate isFilterable = entity -> isInstance((Entity)entity);
	
	private static boolean isInstance(final Entity entity) {
		return entity instanceof FilterableEntity;
	}
	
}
