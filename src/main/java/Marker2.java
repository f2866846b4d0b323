/**
 * Extends Marker6 and adds no members of its own.
 */
public interface Marker2 extends Marker6
{
}
