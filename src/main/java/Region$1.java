/**
 * Empty class whose type is the extra parameter of the public Bounds constructor.
 */
public class Region$1
{
}
