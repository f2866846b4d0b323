/*
 * Guava predicate matching an Entity3 whose name equals the stored name exactly, with an optional
 * inversion.
 */
import com.google.common.base.Predicate;

public final class NameMatchPredicate implements Predicate
{
    public final String name;
    public final boolean negated;

    public NameMatchPredicate(final String name, final boolean invert)
    {
        this.name = name;
        this.negated = invert;
    }

    public boolean matches(final Entity3 entity)
    {
        final String[] flags = World2.getFlags();
        final boolean matched = entity.getName().equals(this.name);
        // With no flags, != acts as XOR and applies negated; with flags set the raw match is
        // returned and negated is ignored.
        if (flags == null) {
            return matched != this.negated;
        }
        return matched;
    }

    @Override
    public boolean apply(final Object entity)
    {
        return this.matches((Entity3)entity);
    }
}
