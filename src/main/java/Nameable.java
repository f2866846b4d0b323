/**
 * Something that has a name.
 */
public interface Nameable {
}
