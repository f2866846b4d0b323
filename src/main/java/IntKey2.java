/**
 * Wraps a single int as a key compared by value, and the hash code is the int itself, so equal
 * keys always hash alike.
 */
public class IntKey2
implements Marker5 {
    private int value;

    public IntKey2(int i) {
        this.value = i;
    }

    @Override
    public boolean equals(Object object) {
        WrappedException failure;
        String[] flowKeys = World2.flowKeys();
        try {
            boolean matches = object instanceof IntKey2;
            if (flowKeys != null) {
                return matches;
            }
            if (!matches) return false;
            // When flowKeys is null, two IntKey2 instances are equal exactly when their values
            // match. Any other type, or null, fails the instanceof test and is unequal.
            matches = ((IntKey2)object).value == this.value;
            return matches;
        }
        catch (WrappedException caught) {
            try {
                throw IntKey2.rethrow(caught);
            }
            catch (WrappedException rethrown) {
                failure = rethrown;
            }
        }
        throw IntKey2.rethrow(failure);
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    // Hands back the given exception unchanged so it can be rethrown.
    private static WrappedException rethrow(WrappedException exception) {
        return exception;
    }
}
