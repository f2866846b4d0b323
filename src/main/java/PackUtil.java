/**
 * Packs a block id and its metadata into one state number, as the block-state registry numbers
 * states (id times 16 plus metadata).
 */
public class PackUtil {
    public static int pack(int blockId, int meta) {
        // Only the low 4 bits of meta count: id 3, meta 5 gives 53, and so does meta 21.
        return blockId << 4 | meta & 15;
    }
}
