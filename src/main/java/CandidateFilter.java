/*
 * Guava predicate that accepts candidates whose level is 4 or higher; apply casts its input to
 * Candidate.
 */
import com.google.common.base.Predicate;

public final class CandidateFilter implements Predicate
{
    @Override
    public boolean apply(final Object input)
    {
        return accepts((Candidate) input);
    }

    public boolean accepts(final Candidate provider)
    {
        return provider.getLevel() >= 4;
    }
}
