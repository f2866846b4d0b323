/**
 * Unchecked Error subtype with only the implicit no-argument constructor.
 */
public class FailureError extends Error {}
