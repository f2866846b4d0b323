/**
 * Dimensions that can also report the World2 they belong to.
 */
public interface Positioned2 extends Dimensions {
   World2 getWorld();
}
