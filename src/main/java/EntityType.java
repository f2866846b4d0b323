/** The type a filter reports ({@link EntityFilter}): any, or the normal one. */
public enum EntityType {
    /**
     * NORMAL is the default reported by EntityFilter and by EntityRef.NONE.
     */
    ANY, NORMAL
}
