/**
 * The smooth-lighting sample table of one face side (FaceLightCalculator): the four sides around the
 * face ({@code corners}: 0 and 1 opposite on one axis, 2 and 3 opposite on the other), and for each of
 * the face's four corners the shape factors that weight the four corner samples, two per sample.
 * A shape factor index is a side's ordinal (how far the face's edge on that side lies toward it, 0..1)
 * or that plus six (the rest of the way, toward the opposite side).
 */
public class FaceVertexTable {
    /**
     * Filled once by the static block, one table per side, indexed by ordinal.
     */
    private static final FaceVertexTable[] TABLES = new FaceVertexTable[Direction3.DIRECTIONS.length];

    /** Sides around the face: 0 and 1 opposite, 2 and 3 opposite. */
    public final Direction3[] corners;
    /** Whether the shape-weighted blend applies to this side. */
    public final boolean useWeights = true;
    /** Weights of the corner (0,3), (0,2), (1,2) and (1,3) samples, two factors each, for each face corner. */
    public final Factor[] vert0Weights;
    public final Factor[] vert1Weights;
    public final Factor[] vert2Weights;
    public final Factor[] vert3Weights;

    private FaceVertexTable(Direction3 a, Direction3 b) {
        // This order fixes what sample and corner numbers mean in FaceLightCalculator and
        // FaceCornerIndex.
        this.corners = new Direction3[] {a, a.getOpposite(), b, b.getOpposite()};
        Direction3 c0 = this.corners[0], c1 = this.corners[1], c2 = this.corners[2], c3 = this.corners[3];
        // each face corner lies toward two of the sides; a sample's weight is how far the corner lies toward it on both axes
        this.vert0Weights = weights(c0, c3);
        this.vert1Weights = weights(c0, c2);
        this.vert2Weights = weights(c1, c2);
        this.vert3Weights = weights(c1, c3);
    }

    /** Factors for the face corner whose edges are those on sides u (of axis 0/1) and v (of axis 2/3). */
    private Factor[] weights(Direction3 u, Direction3 v) {
        // fraction toward corners[0] and toward corners[3] of the face corner
        Factor toward0 = u == this.corners[0] ? near(u) : far(u);
        Factor toward1 = u == this.corners[0] ? far(u) : near(u);
        Factor toward3 = v == this.corners[3] ? near(v) : far(v);
        Factor toward2 = v == this.corners[3] ? far(v) : near(v);
        // Pairs in sample order: (0,3) gets toward0 and toward3, (0,2) toward0 and toward2, (1,2)
        // toward1 and toward2, (1,3) toward1 and toward3.
        return new Factor[] {toward0, toward3, toward0, toward2, toward1, toward2, toward1, toward3};
    }

    private static Factor near(Direction3 side) {
        return new Factor(side.ordinal());
    }

    private static Factor far(Direction3 side) {
        // Far factors sit six past the near ones; side ordinal 2 gives 8.
        return new Factor(side.ordinal() + Direction3.DIRECTIONS.length);
    }

    public static FaceVertexTable forDirection(Direction3 direction) {
        return TABLES[direction.ordinal()];
    }

    /** A shape factor's place in the face's factor array. */
    public static final class Factor {
        public final int index;

        Factor(int index) {
            this.index = index;
        }
    }

    static {
        for (Direction3 side : Direction3.DIRECTIONS) {
            Axis axis = side.getAxis();
            // the two other axes in X, Y, Z order; the Y axis first where it is one of them
            Direction3 a = axis == Axis.Y ? Direction3.WEST : Direction3.UP;
            Direction3 b = axis == Axis.Z ? Direction3.WEST : Direction3.NORTH;
            TABLES[side.ordinal()] = new FaceVertexTable(a, b);
        }
    }
}
