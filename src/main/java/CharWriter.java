/**
 * Adds two methods to TaskRunner2 that put a character at a position.
 */
public interface CharWriter extends TaskRunner2 {
    void write(int position, char character);

    void writeCharAt(int position, char character);
}
