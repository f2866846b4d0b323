/*
 * Describes a named property by its type, its values and how each value is formatted.
 */
import java.util.Collection;

public abstract interface Describable {
  public abstract String getName();
  public abstract Collection getValues();
  public abstract Class getType();
  public abstract String format(Comparable paramComparable);
}
