/**
 * The jungle biomes: the shore layer gives them a jungle edge where they meet other land.
 */
public class JungleBiome extends Biome {

    public JungleBiome(int id) {
        super(id);
    }

    /**
     * The common features, then a big jungle tree (2x2 trunk, vines) on one column in two, then vines
     * ({@link OrientedPlacer}) up from y 64 on twenty columns, on the sides of what stands there.
     */
    @Override
    public void decorate(World2 world, java.util.Random random, BlockPos2 origin) {
        super.decorate(world, random, origin);
        // One call in two, on average, tries to place a tree.
        if (random.nextInt(2) == 0) {
            new CanopyFeature(false, 10, 20, Blocks.LOG.getDefaultState(), Blocks.leaves.getDefaultState())
                    .tryPlace(world, random, world.getTopY(origin.offset(random.nextInt(16) + 8, 0, random.nextInt(16) + 8)));
        }
        AbstractSpawnRule vines = new OrientedPlacer();
        for (int i = 0; i < 20; ++i) {
            // The columns are chosen as for the tree, but 64 blocks above the origin instead of at
            // the top block.
            vines.tryPlace(world, random, origin.offset(random.nextInt(16) + 8, 64, random.nextInt(16) + 8));
        }
    }
}
