/**
 * The three world axes; each facing lies along one of them.
 */
public enum Axis {
   /**
    * The declaration order fixes each constant's ordinal.
    */
   X, Y, Z;

   /** The two horizontal axes a portal frame can lie along. */
   public static final Axis PRIMARY = X;
   public static final Axis SECONDARY = Z;
}
