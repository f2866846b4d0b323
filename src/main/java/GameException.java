/**
 * Unchecked exception whose optional message and cause are passed straight to RuntimeException.
 */
public class GameException extends RuntimeException {
  public GameException() {
  }

  public GameException(String message) {
    super(message);
  }

  public GameException(String message, Throwable cause) {
    super(message, cause);
  }
}
