/**
 * Holds x, y and z in a new three-element int array, tied to the Grid given as owner.
 */
public class IntVector3 {

    public int[] vector;

    public final Grid owner;

    public IntVector3(Grid owner, int x, int y, int z) {
        this.owner = owner;
        vector = new int[3];
        vector[0] = x;
        vector[1] = y;
        vector[2] = z;
    }

}
