import java.util.Random;

/**
 * Randomness comes from the caller's Random, so implementations draw from its sequence.
 */
public interface SpawnRule {
    boolean canSpawn(World2 world, BlockPos2 pos, DataContainer data, boolean flag);

    /** Whether the growth happens this time; each rule spells it trySpawn or rollChance, and answers one. */
    default boolean trySpawn(World2 world, Random random, BlockPos2 pos, DataContainer data) {
        return this.rollChance(world, random, pos, data);
    }

    default boolean rollChance(World2 world, Random random, BlockPos2 pos, DataContainer data) {
        return this.trySpawn(world, random, pos, data);
    }

    default boolean shouldSpawn(World2 world, Random random, BlockPos2 pos, DataContainer data) {
        return this.trySpawn(world, random, pos, data);
    }

    void spawn(World2 world, Random random, BlockPos2 pos, DataContainer data);
}
