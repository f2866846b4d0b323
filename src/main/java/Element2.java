/**
 * An element kept in an item list.
 */
public interface Element2 {
}
