/**
 * Something that filters pick by its level.
 */
public interface Candidate {
    /**
     * All three defaults return this one number.
     */
    int getLevel();

    /** Its priority in the filters: its level. */
    default int getPriority() {
        return this.getLevel();
    }

    /** The code the flag filter tests (below 4 is set): its level, the number the other filters read against 4. */
    default int getCode() {
        return this.getLevel();
    }
}
