/** The blocks as the vine feature names them: the vine ({@link VineBlock}) is the default kind. */
public final class BlockKinds {
    /**
     * The cast runs when the class loads and throws there if Blocks.VINE is not a VineBlock.
     */
    public static final VineBlock DEFAULT = (VineBlock) Blocks.VINE;

    private BlockKinds() {
    }
}
