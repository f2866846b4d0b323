/**
 * The unchecked exception the rail shape logic catches and rethrows as it is.
 */
public class FlowException extends RuntimeException {
}
