/*
 * Interface for reading and writing block states addressed by x and z. It also offers queries for
 * remote side, load state, name, dimension and drops, plus a tick entry point.
 */
import java.util.List;

public interface WorldAccess
{

	boolean isInBounds(int x, int z);

	BlockState getBlockAt(int x, int z);

	BlockState getBlockAt(BlockPos2 pos);

	void transferTo(WorldAccess target, int x, int z);

	boolean placeBlock(WorldAccess world, BlockState state, int x, int z);

	boolean canUseTool(boolean flag, FilePermission permission);

	boolean isRemote();

	boolean isLoaded();

	String getWorldName();

	List getDrops(LootContext context, BlockPos2 pos);

	BlockPos2 registerItem(World2 world, String name, BlockPos2 pos);

	int getDimension();

	void setBlock(BlockState state, int x, int z);

	void tick();
}
