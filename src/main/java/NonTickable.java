/**
 * Tickable type whose isTickable check always answers false, so it reports itself as not tickable.
 */
public class NonTickable
extends TickableType {
    @Override
    public boolean isTickable() {
        return false;
    }
}
