/**
 * The stage the client is in: starting up, then running.
 */
public enum Phase {
    /**
     * The stages are listed in the order the client passes through them.
     */
    LOADING,
    RUNNING
}
