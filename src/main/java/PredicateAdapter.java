/*
 * Guava predicate over LazyHolder inputs that applies the wrapped predicate to the holder's cached
 * data value.
 */
import com.google.common.base.Predicate;

public final class PredicateAdapter implements Predicate {
	public final Predicate delegate;

	public PredicateAdapter(Predicate predicate) {
		this.delegate = predicate;
	}

	@Override
	public boolean apply(Object input) {
		// Any input that is not a LazyHolder fails here with ClassCastException.
		LazyHolder holder = (LazyHolder) input;
		return matchesHolder(holder);
	}

	public boolean matchesHolder(LazyHolder holder) {
		// Null holders never reach the delegate.
		if (holder == null)
			return false;

		Object value = holder.getCachedValue();
		boolean result = delegate.apply(value);
		return result;
	}
}
