/**
 * The six block faces, each with its unit step along one axis.
 */
public enum Direction3 {
   /**
    * getOpposite flips the lowest ordinal bit, so each face must stay next to its opposite: DOWN
    * and UP, NORTH and SOUTH, WEST and EAST.
    */
   DOWN(0, -1, 0, Axis.Y),
   UP(0, 1, 0, Axis.Y),
   NORTH(0, 0, -1, Axis.Z),
   SOUTH(0, 0, 1, Axis.Z),
   WEST(-1, 0, 0, Axis.X),
   EAST(1, 0, 0, Axis.X);

   /** All faces in index order. */
   public static final Direction3[] DIRECTIONS = values();
   /** The same faces, under the name the visibility graph uses. */
   public static final Direction3[] VALUES = DIRECTIONS;
   /** The same faces, under the name the smooth-lighting cache uses. */
   public static final Direction3[] directions = DIRECTIONS;
   /** The four horizontal faces in yaw order, starting south and turning clockwise. */
   private static final Direction3[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
   /** The way a DirectionalBlock faces when it is not turned to a side: up. */
   public static final Direction3 DEFAULT = UP;
   /** The face a hopper never points to. */
   public static final Direction3 sentinel = UP;
   /** The portal frame's scan directions: along its bottom edge and across it, for frames along X and along Z. */
   public static final Direction3 PRIMARY_LINE = EAST;
   public static final Direction3 PRIMARY_CROSS = WEST;
   public static final Direction3 SECONDARY_LINE = NORTH;
   public static final Direction3 SECONDARY_CROSS = SOUTH;

   private final int offsetX;
   private final int offsetY;
   private final int offsetZ;
   private final Axis axis;

   Direction3(int offsetX, int offsetY, int offsetZ, Axis axis) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.offsetZ = offsetZ;
      this.axis = axis;
   }

   public int getIndex() {
      return this.ordinal();
   }

   public int getOffsetX() {
      return this.offsetX;
   }

   public int getOffsetY() {
      return this.offsetY;
   }

   public int getOffsetZ() {
      return this.offsetZ;
   }

   public int getX() {
      return this.offsetX;
   }

   public int getY() {
      return this.offsetY;
   }

   public int getZ() {
      return this.offsetZ;
   }

   public Axis getAxis() {
      return this.axis;
   }

   /** Lower-case name, as model files name faces. */
   public String getName() {
      return this.name().toLowerCase();
   }

   public Direction3 opposite() {
      return this.getOpposite();
   }

   public Direction3 getOpposite() {
      // NORTH is ordinal 2, and 2 ^ 1 = 3 gives SOUTH.
      return DIRECTIONS[this.ordinal() ^ 1];
   }

   /** Turns a horizontal face a quarter clockwise seen from above; vertical faces stay. */
   public Direction3 rotateCW() {
      // The & 3 wraps around: EAST (index 3) turns to SOUTH (index 0).
      return this.axis == Axis.Y ? this : HORIZONTALS[(this.horizontalIndex() + 1) & 3];
   }

   /** Turns a horizontal face a quarter anticlockwise seen from above; vertical faces stay. */
   public Direction3 rotateCCW() {
      // Adding 3 is one step back modulo 4: SOUTH (0) turns to EAST (3).
      return this.axis == Axis.Y ? this : HORIZONTALS[(this.horizontalIndex() + 3) & 3];
   }

   public Direction3 rotateRight() {
      return this.rotateCW();
   }

   public Direction3 rotateLeft() {
      return this.rotateCCW();
   }

   public int horizontalIndex() {
      for (int i = 0; i < 4; ++i) {
         if (HORIZONTALS[i] == this) {
            return i;
         }
      }
      // Returns -1 for UP and DOWN. The rotations return vertical faces before using the index.
      return -1;
   }

   /** The horizontal face a viewer with this yaw (degrees, 0 = south, 90 = west) looks toward. */
   public static Direction3 fromYaw(double yaw) {
      // This rounds to the nearest quarter, and & 3 wraps large and negative yaws. For 135, 1.5 +
      // 0.5 floors to 2, giving NORTH. For -90, -0.5 floors to -1, and -1 & 3 is 3, giving EAST.
      return HORIZONTALS[MathHelper.floor(yaw / 90.0D + 0.5D) & 3];
   }


   /** Random picks of a face: ANY gives one of the four horizontal faces, the ones a facing property takes. */
   public enum Picker {
      ANY;

      public Direction3 pick(java.util.Random random) {
         // Each of the four faces is equally likely.
         return HORIZONTALS[random.nextInt(HORIZONTALS.length)];
      }
   }
}
