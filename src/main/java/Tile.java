/**
 * A tile that chunk listeners hear about when it is added or replaced.
 */
public class Tile {
}
