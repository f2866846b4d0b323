/**
 * The layer III frame decoder's place. Layer III (Huffman-coded granules, bit reservoir, hybrid
 * filter bank) is not among this program's decoder files, so a layer III frame fails with the
 * unsupported-layer code, as a frame of an unknown layer does.
 */
public class SpriteRenderer2 implements PartUpdatable {

    /**
     * The arguments are ignored and nothing is kept, since update always fails.
     */
    public SpriteRenderer2(BitReader reader, ModelContext context, VertexArray filterA, VertexArray filterB, ShortWriter batch, int channels) {
    }

    @Override
    public void update() {
        // Every call fails with the unsupported-layer code.
        throw PartModelBase.<RuntimeException>rethrow(new ErrorCodeException(StatusCodes.STATE_SECOND, null));
    }
}
