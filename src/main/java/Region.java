/**
 * A region that a task works on.
 */
public class Region {
}
