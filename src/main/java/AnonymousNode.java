/**
 * The layered block's state property: how many layers (1 to 8) the block holds.
 */
public class AnonymousNode {
    /** The number of layers of a layered block. */
    public static final IntegerProperty LAYERS = IntegerProperty.create("layers", 1, 8);
}
