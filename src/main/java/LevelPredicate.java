/*
 * Accepts a candidate only when its level is at least 4, so 3 fails and 4 passes.
 */
import com.google.common.base.Predicate;

public final class LevelPredicate implements Predicate<Candidate> {

	@Override
	public boolean apply(Candidate input) {
		return input.getLevel() >= 4;
	}
}
