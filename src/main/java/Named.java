/**
 * Lets implementing types report a name string through getName.
 */
public interface Named {
    String getName();
}
