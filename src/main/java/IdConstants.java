/**
 * Holds the index of each of the six Direction3 values as int constants, read once when the class
 * initialises.
 */
public final class IdConstants {
   public static final int ID_ONE = Direction3.DOWN.getIndex();
   public static final int ID_TWO = Direction3.UP.getIndex();
   public static final int ID_THREE = Direction3.NORTH.getIndex();
   public static final int ID_FOUR = Direction3.SOUTH.getIndex();
   public static final int ID_FIVE = Direction3.WEST.getIndex();
   public static final int ID_SIX = Direction3.EAST.getIndex();
}
