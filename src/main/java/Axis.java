/**
 * The three world axes; each facing lies along one of them.
 */
public enum Axis {
   X, Y, Z
}
