/**
 * Another name under which some callers reach {@link MathHelper}.
 */
public class MathUtils extends MathHelper {
}
