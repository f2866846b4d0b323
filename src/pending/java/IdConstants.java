/**
 * Each constant caches a Direction3 face index, read once at class initialisation.
 */
public final class IdConstants {
   public static final int ID_ONE = Direction3.FACE_ONE.getIndex();
   public static final int ID_TWO = Direction3.FACE_TWO.getIndex();
   public static final int ID_THREE = Direction3.FACE_THREE.getIndex();
   public static final int ID_FOUR = Direction3.FACE_FOUR.getIndex();
   public static final int ID_FIVE = Direction3.FACE_FIVE.getIndex();
   public static final int ID_SIX = Direction3.FACE_SIX.getIndex();
}
