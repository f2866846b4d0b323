/**
 * The name a trader shows over its trading screen.
 */
public interface WorldSettings extends ValueNode {
}
