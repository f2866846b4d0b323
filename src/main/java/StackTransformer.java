/**
 * Maps directions, finds a slot by direction and index, and exposes a codec.
 */
public interface StackTransformer {

   TransformerCodec getCodec();

   Direction3 transform(Direction3 direction);

   int findSlot(Direction3 direction, int index);
}
