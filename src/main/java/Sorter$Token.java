/**
 * An empty class; the public constructor of Sorter$SortedList takes one and ignores it.
 */
public class Sorter$Token {
 }
