/**
 * Holds string properties by name.
 */
public interface PropertyHolder {
    String[] getPropertyNames();

    /**
     * Names are those given by getPropertyNames.
     */
    String getProperty(String name);
}
