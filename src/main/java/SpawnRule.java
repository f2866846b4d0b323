import java.util.Random;

/**
 * Randomness comes from the caller's Random, so implementations draw from its sequence.
 */
public interface SpawnRule {
    boolean canSpawn(World2 world, BlockPos2 pos, DataContainer data, boolean flag);

    boolean trySpawn(World2 world, Random random, BlockPos2 pos, DataContainer data);

    default boolean shouldSpawn(World2 world, Random random, BlockPos2 pos, DataContainer data) {
        return this.trySpawn(world, random, pos, data);
    }

    void spawn(World2 world, Random random, BlockPos2 pos, DataContainer data);
}
