/**
 * The kind of value a module setting holds.
 */
public enum ValueType {
    BOOLEAN,
    DOUBLE,
    LIST;
}
