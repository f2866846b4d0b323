public interface NamedValueHandler {
    String getName();

    /**
     * The title has no matching setter in this interface.
     */
    void setName(String str);

    String getTitle();

    Object reset2();

    void reset();
}
