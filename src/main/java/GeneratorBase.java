import java.util.Collections;
import java.util.List;

/**
 * What the chunk generators share: a generator's view of {@link WorldAccess} (every column
 * exists, it saves and unloads nothing, makes no structures), and {@link #finish} which sets up a
 * freshly generated column's height map and light.
 */
public abstract class GeneratorBase implements WorldAccess {

    protected final World2 world;

    protected GeneratorBase(World2 world) {
        this.world = world;
    }

    /**
     * Height map and sky light from the blocks; each light-giving block gets its own light value
     * (the world spreads it once blocks change around it).
     */
    protected BlockState finish(BlockState chunk) {
        // Block light and sky light are computed before the per-block pass below.
        chunk.updateLighting();
        chunk.updateSkylight();
        for (BlockStorage section : chunk.getSections()) {
            // Null sections are skipped.
            if (section == null) {
                continue;
            }
            // 4096 is the 16×16×16 blocks of a section. The index packs x in its low 4 bits, z in
            // the next 4 and y in the top 4: 0x123 gives x 3, z 2, y 1.
            for (int i = 0; i < 4096; ++i) {
                int light = section.getBrightness(i & 15, i >> 8, i >> 4 & 15);
                if (light > 0) {
                    section.setBlockLight(i & 15, i >> 8, i >> 4 & 15, light);
                }
            }
        }
        return chunk;
    }

    @Override
    public boolean isInBounds(int x, int z) {
        // Every column counts as in bounds.
        return true;
    }

    @Override
    public BlockState getBlockAt(BlockPos2 pos) {
        // >> 4 turns block coordinates into column coordinates and floors negatives: x -1 gives
        // column -1, x 17 gives 1.
        return this.getBlockAt(pos.getX() >> 4, pos.getZ() >> 4);
    }

    /** No decorations are added. */
    @Override
    public void transferTo(WorldAccess target, int x, int z) {
    }

    @Override
    public boolean placeBlock(WorldAccess target, BlockState chunk, int x, int z) {
        return false;
    }

    @Override
    public boolean canUseTool(boolean all, FilePermission progress) {
        return true;
    }

    @Override
    public boolean isRemote() {
        return false;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public String getWorldName() {
        // The name is the generator's own class name.
        return this.getClass().getSimpleName();
    }

    /** The biomes hold no spawn lists, so nothing is listed. */
    @Override
    public List getDrops(LootContext context, BlockPos2 pos) {
        return Collections.emptyList();
    }

    /** No structures are generated, so none is found. */
    @Override
    public BlockPos2 registerItem(World2 world, String name, BlockPos2 pos) {
        return null;
    }

    @Override
    public int getDimension() {
        return 0;
    }

    @Override
    public void setBlock(BlockState chunk, int x, int z) {
    }

    @Override
    public void tick() {
    }
}
