/*
 * Wraps a reflected Field looked up by name, by type and position, or given directly, resolving it
 * once through a FieldProvider and caching it; reads and writes go through Dispatch.
 */
import java.lang.reflect.Field;

public class FieldAccessor {
	private FieldProvider resolver = null;
	private boolean resolved = false;
	private Field field = null;

	public FieldAccessor(BlockFilter2 targetClass, String fieldName) {
		this(new NameFieldLookup(targetClass, fieldName));
	}

	public FieldAccessor(BlockFilter2 targetClass, Class fieldType) {
		this(targetClass, fieldType, 0);
	}

	public FieldAccessor(BlockFilter2 targetClass, Class fieldType, int index) {
		this(new IndexFieldLookup(targetClass, fieldType, index));
	}

	public FieldAccessor(Field field) {
		this(new FieldHolder(field));
	}

	/**
	 * Resolution runs at construction, so lookup failures surface here rather than on first
	 * access.
	 */
	public FieldAccessor(FieldProvider resolver) {
		this.resolver = resolver;
		resolveField();
	}

	public Field resolveField() {
		try {
			if (resolved) return field;
			// The flag is set before getField, so if the resolver throws, later calls return the
			// cached null instead of retrying.
			resolved = true;
			field = resolver.getField();
			// setAccessible lets Dispatch reach private fields; a null result simply makes
			// exists() false.
			if (field != null) field.setAccessible(true);
			return field;
		} catch (WrappedException e) {
			throw wrapFieldException(e);
		}
	}

	public Object getValue() {
		// A null instance targets the static field; setValue passes a real object for instance
		// fields.
		return Dispatch.get(null, this);
	}

	public void setStaticValue(Object value) {
		Dispatch.set(null, this, value);
	}

	public void setValue(Object instance, Object value) {
		Dispatch.set(instance, this, value);
	}

	public boolean exists() {
		try {
			return resolveField() != null;
		} catch (WrappedException e) {
			throw wrapFieldException(e);
		}
	}

	private static WrappedException wrapFieldException(WrappedException e) {
		return e;
	}
}
