/**
 * A baked face of a block or item model: four corners of seven ints each (x, y, z, colour,
 * texture u, texture v, light), its tint index (-1: not tinted) and the side it faces.
 */
public class Command {
    /**
     * Four corners of seven ints make 28 ints. The array is kept as given, and getData returns it,
     * so changes to it show in the face.
     */
    protected final int[] vertexData;
    public final int kind;
    protected final Direction3 direction;

    public Command(int[] vertexData, int kind, Direction3 direction) {
        this.vertexData = vertexData;
        this.kind = kind;
        this.direction = direction;
    }

    public int[] getData() {
        return this.vertexData;
    }

    /** Whether the face takes a colour from the block (biome tints). */
    public boolean hasTint() {
        return this.kind != -1;
    }

    public int getTintIndex() {
        return this.kind;
    }

    public Direction3 getFace() {
        return this.direction;
    }
}
