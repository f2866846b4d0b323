/**
 * A type that says whether its things are ticked; by default they are.
 */
public class TickableType {
    /**
     * A subclass returns false for things that must not be ticked.
     */
    public boolean isTickable() {
        return true;
    }
}
