/**
 * Thrown out of a progress display when the client stopped while it was still loading.
 */
public class HostStoppedError extends Error {
}
