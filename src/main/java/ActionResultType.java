/**
 * How special an item's stack is (a plain or a marked one, such as an enchanted golden apple).
 */
public enum ActionResultType {
    /**
     * The plain kind; SUCCESS marks the special one.
     */
    PASS,
    SUCCESS
}
