/**
 * What a render chunk's compile task belongs to: told when a primary task is dropped unfinished,
 * so that the chunk is compiled again.
 */
public interface TaskOwner {
    /**
     * The argument tells whether the owner's task ran to its end.
     */
    void setFinished(boolean finished);
}
