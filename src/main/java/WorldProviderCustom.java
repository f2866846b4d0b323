/*
 * Behaves as an empty world: every block reads as air, light levels and values are zero, opacity
 * is 255 everywhere, the sky is never visible though hasSkylight reports true, and the update,
 * entity and tile-entity hooks do nothing. Spawning is allowed at any column, but only posX and
 * posZ count as the spawn coordinate. Heights come from the chunk data's default value and cannot
 * be changed.
 */
import com.google.common.base.Predicate;

import java.util.List;
import java.util.Random;

public class WorldProviderCustom
extends BlockState
{
	public WorldProviderCustom(World world, int worldType, int seed)
	{
	    super(world, worldType, seed);
	}

    @Override
    public boolean canCoordinateBeSpawn(int par1, int par2)
    {
        // Only the exact stored column passes; every neighbour fails.
        return par1 == posX && par2 == posZ;
    }

    @Override
    public int getLightLevel(int x, int z)
    {
        return 0;
    }

    @Override
    public void updateLighting() {}

    @Override
    public void tick() {}

    @Override
    public BlockState2 getBlockState(BlockPos2 pos)
    {
        return Blocks.AIR;
    }
    
    @Override
    public int getLightOpacity(BlockPos2 pos)
    {
        return 0xFF;
    }

    @Override
    public int getLightValue(BlockPos2 pos)
    {
        return 0;
    }
    
    @Override
    public int getHeight(ChunkData data, BlockPos2 pos)
    {
        // The position is ignored, and setHeight discards writes, so this value stays fixed.
        return data.defaultValue;
    }
    
    @Override
    public void setHeight(ChunkData data, BlockPos2 pos, int height) {}
    
    @Override
    public int getLightLevel(BlockPos2 pos, int level)
    {
        return 0;
    }
    
    @Override
    public void onEntityAdded(Entity3 entity) {}
    
    @Override
    public void onEntityRemoved(Entity3 entity) {}
    
    @Override
    public void onEntityUpdate(Entity3 entity, int arg1) {}
    
    @Override
    public boolean canSeeSky(BlockPos2 pos)
    {
        return false;
    }
    
    @Override
    public TileEntity createTileEntity(BlockPos2 pos, ChunkHolder holder) { return null; }
    
    @Override
    public void addTileEntity(TileEntity tile) {}
    
    @Override
    public void setTileEntity(BlockPos2 pos, TileEntity tile) {}
    
    @Override
    public void removeTileEntity(BlockPos2 pos) {}
    
    @Override
    public void updateSkylight() {}
    
    @Override
    public void unloadEntities() {}
    
    @Override
    public void tickBlocks() {}
    
    @Override
    public void getEntitiesInAABB(Entity3 entity, BoundingBox par1AxisAlignedBB, List par2List, Predicate com)
    {
    }
    
    @Override
    public void getEntitiesOfType(Class type, BoundingBox par1AxisAlignedBB, List par2List, Predicate com)
    {
    }
    
    @Override
    public boolean canSleep(boolean arg1)
    {
        return false;
    }
    
    @Override
    public Random createRandom(long par1)
    {
        // Mixes the world seed with quadratic and linear terms of posX and posZ; since + binds
        // tighter than ^, par1 is XORed into the whole sum, so at posX = posZ = 0 the seed is just
        // worldSeed ^ par1.
        return new Random(getWorld().getSeed() + (long)(posX * posX * 4987142) + (long)(posX * 5947611) + (long)(posZ * posZ) * 4392871L + (long)(posZ * 389711) ^ par1);
    }

    @Override
    public boolean hasSkylight()
    {
        return true;
    }
    
    @Override
    public boolean canSpawnAt(int x, int z)
    {
        return true;
    }
}
