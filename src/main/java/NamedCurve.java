/**
 * A curve that a {@link NodeRegistry} also finds by its name in any case.
 */
public interface NamedCurve extends Curve {
}
