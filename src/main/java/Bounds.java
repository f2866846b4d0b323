public class Bounds
{
    public int minX;
    public int minY;
    public int maxX;
    public int maxY;
    public final Region owner;

    private Bounds(Region ownerIn)
    {
        this.owner = ownerIn;
    }

    // Gives Region access to the private constructor
    public Bounds(Region ownerIn, Region$1 marker)
    {
        this(ownerIn);
    }
}
