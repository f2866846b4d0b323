/**
 * The 2D library's path finder that owns a sorted open list (Sorter$SortedList); nothing else of
 * it is named yet.
 */
public class Sorter {
}
