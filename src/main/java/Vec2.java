// X-Y pair
public class Vec2 {

    private float x, y;
    private float[] coords;

    public final Vec2Container owner;

    public Vec2(Vec2Container packet, float x, float y) {
        this.owner = packet;
        this.x = x;
        this.y = y;

        // The array is filled once here, and x and y are never reassigned, so it matches them.
        coords = new float[] { x, y };
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float[] getCoords() {
        return coords;
    }

    @Override
    public int hashCode() {
        // Product hash: (2, 3) and (3, 2) both give 186, and any zero coordinate gives 0. Equal
        // pairs still hash alike, and both this and equals ignore owner.
        return (int) (x * y * 31);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Vec2)) return false;

        Vec2 other = (Vec2) object;
        return other.x == x && other.y == y;
    }
}
