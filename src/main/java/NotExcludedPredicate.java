/*
 * A Guava predicate accepting strings that NameFilter does not exclude; apply casts its argument,
 * so non-strings throw ClassCastException.
 */
import com.google.common.base.Predicate;

public final class NotExcludedPredicate implements Predicate {
    public boolean isNotExcluded(String string) {
        return !NameFilter.isExcluded(string);
    }

    @Override
    public boolean apply(Object arg) {
        return this.isNotExcluded((String)arg);
    }
}
