/*
 * Declares a hook contract: registering and accepting other hooks, exposing int values, and
 * adjusting or resetting long values.
 */
package unnamed;

public interface Hook {
    void register(Hook hook);

    int[] getValues();

    long adjust(long value);

    void reset(long value);

    boolean accepts(Hook hook);
}
