/*
 * Option that carries a Guava Predicate; the constructor replaces a null predicate with
 * Predicates.alwaysTrue(), so getPredicate never returns null.
 */
import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

public class PredicateOption extends Option
{
	private final Predicate predicate;

	public PredicateOption(int code, String label, boolean enabled, Predicate predicate)
	{
		super(code, label, enabled);
		this.predicate = (Predicate)Objects.firstNonNull((Object)predicate, Predicates.alwaysTrue());
	}

	public Predicate getPredicate()
	{
		return this.predicate;
	}
}
