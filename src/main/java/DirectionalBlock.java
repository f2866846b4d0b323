/**
 * The properties of a block that faces one way: DIRECTION, and LINKED, which the state mappers
 * (SecondaryRemover) keep in the model variant only while the block faces Direction3.DEFAULT.
 */
public class DirectionalBlock {
    public static final FilteredEnumSet DIRECTION = FilteredEnumSet.ofAll("direction");
    /**
     * Both are single shared instances, so every state of such a block uses these same property
     * objects.
     */
    public static final BooleanProperty LINKED = BooleanProperty.create("linked");
}
