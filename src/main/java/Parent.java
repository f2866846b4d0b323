/**
 * The owner of an item group.
 */
public interface Parent {
}
