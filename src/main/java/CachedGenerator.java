/*
 * Biome subclass that reports the DEFAULT cell group and passes tile generation to Biome
 * unchanged.
 */
import java.util.Random;

public class CachedGenerator extends Biome
{

    public CachedGenerator(int id)
    {
        super(id);
        // Empties the inherited cache right after the superclass constructor has run.
        this.cache.clear();
    }

    @Override
    public Biome.CellGroup getType()
    {
        return Biome.CellGroup.DEFAULT;
    }

    @Override
    public void generateTile(World2 world, Random random, ChunkAccess chunkAccess, int x, int y,
            double temperature)
    {
        super.generateTile(world, random, chunkAccess, x, y, temperature);
    }

}
