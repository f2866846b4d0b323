/**
 * Unchecked exception with an optional message, so callers need not declare it.
 */
public class AppException extends RuntimeException {

    public AppException(){

    }

    public AppException(String message) {
        super(message);
    }
}
