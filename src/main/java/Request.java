/**
 * A request whose outcome a result callback receives.
 */
public interface Request {
}
