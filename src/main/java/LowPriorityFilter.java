/*
 * Guava predicate over Candidate objects. When World2.getFlags returns null, a priority below 4
 * counts as low; otherwise the lowest bit of the priority decides.
 */
import com.google.common.base.Predicate;

/**
 * Matches candidates by their priority.
 * */
final public class LowPriorityFilter implements Predicate
{
	public boolean isLowPriority(Candidate candidate) {
		String[] flags = World2.getFlags();
		int priority = candidate.getPriority();
		if (flags == null) {
			priority = priority < 4 ? 1 : 0;
		}
		return (priority & 1) != 0;
	}

	@Override
	public boolean apply(Object obj) {
		return isLowPriority((Candidate) obj);
	}
}
