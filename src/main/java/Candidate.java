/**
 * Something that filters pick by its level.
 */
public interface Candidate {
    int getLevel();

    /** Its priority in the filters: its level. */
    default int getPriority() {
        return this.getLevel();
    }
}
