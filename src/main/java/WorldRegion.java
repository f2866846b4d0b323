/** A part of the world that answers for a position in it: a chunk column, whether the position sees the sky. */
public interface WorldRegion {

    /**
     * Answers for one position. Which question it answers is left to the implementing region.
     */
    boolean test(BlockPos2 pos);
}
