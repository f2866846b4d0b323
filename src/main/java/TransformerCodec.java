/**
 * The codec a {@link StackTransformer} supplies through {@code getCodec()}; its callers use no members of it yet.
 */
public interface TransformerCodec {
}
