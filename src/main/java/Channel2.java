/**
 * Contract for something configured with two flags, started, given a Registry2 callback, and
 * queried for state and size.
 */
public interface Channel2 {

    void configure(boolean first, boolean second);

    void start();

    void setCallback(Registry2 callback);

    int getState();

    Vec3i getSize();

}
