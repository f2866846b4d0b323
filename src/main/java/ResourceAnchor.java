/**
 * The class whose class loader finds the program's bundled resources.
 */
public final class ResourceAnchor {
    /**
     * Private, so the class cannot be instantiated from outside; only its class object is of use.
     */
    private ResourceAnchor() {
    }
}
