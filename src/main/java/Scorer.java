/**
 * Measures a name for {@link NameComparator}: the cost is the room the name takes on the screen.
 */
public interface Scorer {

    /** The room the name takes, in GUI pixels. */
    double cost(String name);
}
