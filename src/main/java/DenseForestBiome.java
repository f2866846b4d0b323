/*
 * Forest biome with one creature spawn entry, many flowers and bushes, and a mostly forest
 * surface. Its hill variant takes flattened heights, and decoration adds seven forest-type tree
 * attempts before the usual pass.
 */
import java.util.Random;

public class DenseForestBiome extends Biome {

	private static final ForestSurfaceGenerator forestSurface = new ForestSurfaceGenerator(false);

	public DenseForestBiome(int id) {
		super(id);
		spawnEntries.add(new BiomeEntry(Creature2.class, 1, 2, 6));
		decorator.treesPerChunk = 1;
		decorator.bushesPerChunk = 4;
		decorator.flowersPerChunk = 20;
	}

	// Four in five picks use the forest surface, the rest the default one
	@Override
	public AbstractCropBlock getRandomSurface(Random rand) {
		return rand.nextInt(5) > 0 ? forestSurface : defaultSurface;
	}
	
	@Override
	public Biome createHillVariant(int id) {
		Biome variant = new HillVariant(id, this);
		// Averages the height with 1, so a minHeight of 0.2 gives 0.6.
		variant.minHeight = (minHeight + 1.0f) * 0.5f;
		variant.heightVariation = heightVariation * 0.5f + 0.3f;
		variant.maxHeight = maxHeight * 0.5f + 1.2f;
		return variant;
	}

	@Override
	public void decorate(World2 world, Random random, BlockPos2 position) {
		treeFeature.setMaterialType(TallPlantFeature.MaterialType.FOREST);
		for (int i = 0; i < 7; ++i) {
			// Offsets of 8 to 23 place trees relative to the given position.
			int x = random.nextInt(16) + 8;
			int z = random.nextInt(16) + 8;
			// The height is drawn from 0 up to 31 above the top position of that column.
			int y = random.nextInt(world.getTopPosition(position.offset(x, 0, z)).getY() + 32);
			treeFeature.tryPlace(world, random, position.offset(x, y, z));
		}
		// The inherited decoration runs after the extra trees.
		super.decorate(world, random, position);
	}

}
