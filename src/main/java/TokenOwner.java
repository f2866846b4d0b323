/**
 * What a token callable reports for.
 */
public interface TokenOwner {
}
