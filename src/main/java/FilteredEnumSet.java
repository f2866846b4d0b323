/*
 * Builds named Direction3 sets on EnumSetBase; ofAll and ofFiltered both funnel through
 * ofCollection, and ofAll does so by filtering with an always-true predicate.
 */
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Collection;

public class FilteredEnumSet extends EnumSetBase
{
    public FilteredEnumSet(final String name, final Collection coll)
    {
        super(name, Direction3.class, coll);
    }

    public static FilteredEnumSet ofAll(final String name)
    {
        return ofFiltered(name, Predicates.alwaysTrue());
    }

    public static FilteredEnumSet ofFiltered(final String name, final Predicate predicate)
    {
        // Collections2.filter gives a lazy view over a copy of values(), so the predicate is
        // applied when the collection is read.
        return ofCollection(name, Collections2.filter(Lists.newArrayList((Object[])Direction3.values()), (Predicate)predicate));
    }

    public static FilteredEnumSet ofCollection(final String name, final Collection coll)
    {
        return new FilteredEnumSet(name, coll);
    }
}
