/**
 * Which vertex of a face (in the order FaceBuilder puts an unturned face's corners) sits at each of
 * the four corners FaceLightCalculator samples: corner 0 between FaceVertexTable sides 0 and 3,
 * corner 1 between sides 0 and 2, corner 2 between sides 1 and 2, corner 3 between sides 1 and 3.
 */
public final class FaceCornerIndex {
    /**
     * Indexed by Direction3 ordinal, so the rows must stay in the order of the comments, matching
     * the enum.
     */
    private static final FaceCornerIndex[] BY_SIDE = {
        new FaceCornerIndex(0, 1, 2, 3), // DOWN
        new FaceCornerIndex(1, 0, 3, 2), // UP
        new FaceCornerIndex(0, 3, 2, 1), // NORTH
        new FaceCornerIndex(3, 0, 1, 2), // SOUTH
        new FaceCornerIndex(3, 0, 1, 2), // WEST
        new FaceCornerIndex(0, 3, 2, 1), // EAST
    };

    private final int vert0;
    private final int vert1;
    private final int vert2;
    private final int vert3;

    private FaceCornerIndex(int vert0, int vert1, int vert2, int vert3) {
        this.vert0 = vert0;
        this.vert1 = vert1;
        this.vert2 = vert2;
        this.vert3 = vert3;
    }

    public static FaceCornerIndex forDirection(Direction3 side) {
        return BY_SIDE[side.ordinal()];
    }

    /**
     * The face vertex at corner 0; for UP it is vertex 1.
     */
    public static int getVert0(FaceCornerIndex index) {
        return index.vert0;
    }

    public static int getVert1(FaceCornerIndex index) {
        return index.vert1;
    }

    public static int getVert2(FaceCornerIndex index) {
        return index.vert2;
    }

    public static int getVert3(FaceCornerIndex index) {
        return index.vert3;
    }
}
