/**
 * A mob head: its kind (0 skeleton, 1 wither skeleton, 2 zombie, 3 player, 4 creeper) and rotation.
 */
public class TileEntitySkull extends BlockEntity {

    /**
     * Type and rotation are stored as given; no range is checked.
     */
    private int skullType;
    private int rotation;

    public int i6ikxi() {
        return this.skullType;
    }

    public void setType(int type) {
        this.skullType = type;
    }

    public int getRotation() {
        return this.rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
