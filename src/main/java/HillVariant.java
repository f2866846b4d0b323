/*
 * Hill form of a parent biome: it picks top and filler blocks from the noise height, then fills
 * the terrain. Decoration goes straight to the decorator without calling super.decorate.
 */
import java.util.Random;

public class HillVariant extends VariantBiome {

	public HillVariant(int id, Biome parent) {
		super(id, parent);
		decorator.treesPerChunk = 2;
		decorator.bushesPerChunk = 2;
		decorator.flowersPerChunk = 5;
	}

	@Override
	public void generateTerrain(World2 world, Random random, ChunkAccess chunk, int x, int z, double height) {
		// Both blocks are reset to defaults on each call, so a previous column's choice never
		// carries over.
		topBlock = Blocks.surfaceBlock.getDefaultState();
		fillerBlock = Blocks.fillerBlock.getDefaultState();

		// High ground gets the peak block for both layers, the middle band a hillside top
		if (height > 1.75) {
			topBlock = Blocks.peakBlock.getDefaultState();
			fillerBlock = Blocks.peakBlock.getDefaultState();
		}
		else if (height > -0.5) topBlock = Blocks.fillerBlock.getDefaultState().withProperty(DirtBlock.VARIANT, DirtBlock.DirtType.HILLSIDE);

		fillTerrain(world, random, chunk, x, z, height);
	}

	@Override
	public void decorate(World2 world, Random random, BlockPos2 position) {
		decorator.decorate(world, random, this, position);
	}

}
