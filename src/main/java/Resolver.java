/**
 * A colour map of an outside renderer's custom colours (see Interpreter): a colour for a biome at a
 * position, or for a position read from the world.
 */
public interface Resolver {
    int resolve(Biome biome, BlockPos2 pos);

    int evaluate(WorldAccess2 access, BlockPos2 pos);
}
