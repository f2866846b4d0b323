/**
 * A mutable integer triple whose three public coordinate fields are not final.
 */
public class Vec3i
{
    public int posX;
    public int posY;
    public int posZ;

    public Vec3i(int posXIn, int posYIn, int posZIn)
    {
        this.posX = posXIn;
        this.posY = posYIn;
        this.posZ = posZIn;
    }
}
