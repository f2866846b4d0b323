import com.google.common.base.Predicate;

public final class FlagPredicate implements Predicate {
	public boolean isFlagSet(Candidate candidate) {
		String[] names = RuntimeFlags.get();
		try {
			int code = candidate.getCode();
			if (names == null) {
				// With no flag names, codes below 4, negatives included, count as set; for example
				// 3 gives true and 4 gives false.
				code = (((code < 4) ? 1 : 0) != 0) ? 1 : 0;
			}
			return (code & 1) != 0;
		} catch (WrappedException failure) {
			// The caught exception is rethrown as the same object.
			throw identity(failure);
		}
	}

	@Override
	public boolean apply(Object o) {
		return isFlagSet((Candidate) o);
	}

	private static WrappedException identity(WrappedException failure) {
		return failure;
	}
}
