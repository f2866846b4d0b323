/**
 * Holds two immutable ints; a secondary of -1 means unset, which the one-argument constructor
 * uses.
 */
public class IntPair {
    private final int primary;
    private final int secondary;

    public IntPair(int primary) {
        this(primary, -1);
    }

    public IntPair(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public boolean isSecondaryUnset() {
        return this.secondary == -1;
    }

    public int getSecondary() {
        return this.secondary;
    }

    public int getPrimary() {
        return this.primary;
    }
}
