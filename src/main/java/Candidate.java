/**
 * Something that filters pick by its level.
 */
public interface Candidate {
    int getLevel();
}
