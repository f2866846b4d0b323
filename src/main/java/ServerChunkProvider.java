import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The world's chunk provider: keeps the loaded chunk columns, reads a column from the chunk loader
 * or has the generator make it (then populates it), saves changed columns, and unloads the columns
 * queued to drop. The {@link WorldAccess} names mislead: see each method.
 */
public class ServerChunkProvider implements WorldAccess {

    private final World2 world;
    private final WorldAccess generator;
    private final BoardListener loader;
    /** The loaded columns by {@link #key}; their list keeps them in the order loaded for saving. */
    private final LongHashMap loaded = new LongHashMap();
    private final List<BlockState> chunks = new ArrayList<>();
    private final Set<Long> dropQueue = new LinkedHashSet<>();

    public ServerChunkProvider(World2 world, BoardListener loader, WorldAccess generator) {
        this.world = world;
        this.loader = loader;
        this.generator = generator;
    }

    private static long key(int x, int z) {
        // x fills the high 32 bits and z the low 32. The mask stops a negative z from filling the
        // high bits: x=1, z=-1 gives 0x00000001FFFFFFFF.
        return (long) x << 32 | z & 0xFFFFFFFFL;
    }

    /** Whether the column is loaded. */
    @Override
    public boolean isInBounds(int x, int z) {
        return this.loaded.containsKey(key(x, z));
    }

    /** The column: loaded, else read from the loader, else generated; columns whose neighbours are all there get populated. */
    @Override
    public BlockState getBlockAt(int x, int z) {
        long key = key(x, z);
        // Asking for a column cancels any pending drop of it.
        this.dropQueue.remove(key);
        BlockState chunk = (BlockState) this.loaded.get(key);
        if (chunk != null) {
            return chunk;
        }
        chunk = this.loader == null ? null : this.loader.cellAt(this.world, x, z);
        if (chunk == null) {
            // The generator must always return a column; a null here fails on the next line.
            chunk = this.generator.getBlockAt(x, z);
        }
        chunk.setLastSaveTime(this.world.getTotalWorldTime());
        this.loaded.put(key, chunk);
        this.chunks.add(chunk);
        for (int i = 0; i < 4; ++i) {
            // i = 0..3 gives (x,z), (x-1,z), (x,z-1) and (x-1,z-1): every column that has this one
            // as its +x, +z or +x+z neighbour.
            this.populateWhenReady(x - (i & 1), z - (i >> 1));
        }
        return chunk;
    }

    /**
     * Populates the column once it and its neighbours at +x, +z and +x+z are loaded, so that the
     * decorations (which reach into those neighbours) never make further columns load.
     */
    private void populateWhenReady(int x, int z) {
        BlockState chunk = (BlockState) this.loaded.get(key(x, z));
        if (chunk != null && !chunk.isPopulated() && this.isInBounds(x + 1, z) && this.isInBounds(x, z + 1)
                && this.isInBounds(x + 1, z + 1)) {
            // All four columns are loaded by now, so the getBlockAt inside transferTo loads
            // nothing.
            this.transferTo(this, x, z);
        }
    }

    @Override
    public BlockState getBlockAt(BlockPos2 pos) {
        return this.getBlockAt(pos.getX() >> 4, pos.getZ() >> 4);
    }

    /** Populates the column once: the generator adds its decorations. */
    @Override
    public void transferTo(WorldAccess target, int x, int z) {
        BlockState chunk = this.getBlockAt(x, z);
        if (!chunk.isPopulated()) {
            // Marking the column first means a population that reaches back here does not run
            // twice.
            chunk.setPopulated(true);
            this.generator.transferTo(target, x, z);
            chunk.setModified(true);
        }
    }

    /** The generator's late structures for the column (true when it placed some). */
    @Override
    public boolean placeBlock(WorldAccess target, BlockState chunk, int x, int z) {
        if (this.generator.placeBlock(target, chunk, x, z)) {
            chunk.setModified(true);
            return true;
        }
        return false;
    }

    /** Saves the loaded columns that need it (changed ones; with {@code all} also those with entities), with progress if given. */
    @Override
    public boolean canUseTool(boolean all, FilePermission progress) {
        if (this.loader == null) {
            return true;
        }
        // The loop works on a copy, so changes to the list while saving do not disturb it.
        List<BlockState> chunks = new ArrayList<>(this.chunks);
        for (int i = 0; i < chunks.size(); ++i) {
            if (chunks.get(i).canSleep(all)) {
                this.saveChunk(chunks.get(i));
            }
            if (progress != null) {
                // Percent done: after the 25th of 50 columns this is 50. An empty list never
                // enters the loop, so there is no division by zero.
                progress.renderProgress((i + 1) * 100 / chunks.size());
            }
        }
        return true;
    }

    private void saveChunk(BlockState chunk) {
        chunk.setLastSaveTime(this.world.getTotalWorldTime());
        this.loader.onCellAdded(this.world, chunk);
        this.loader.onCellRemoved(this.world, chunk);
        chunk.setModified(false);
    }

    /** Queues the column to be unloaded at the next {@link #isRemote} call. */
    public void dropChunk(int x, int z) {
        if (this.isInBounds(x, z)) {
            this.dropQueue.add(key(x, z));
        }
    }

    /** Unloads up to 100 queued columns (saving them first); the name is the interface's. */
    @Override
    public boolean isRemote() {
        Iterator<Long> it = this.dropQueue.iterator();
        // At most 100 columns unload per call; the rest wait in the queue in the order they were
        // queued.
        for (int i = 0; i < 100 && it.hasNext(); ++i) {
            Long key = it.next();
            // The key leaves the queue even when its column is no longer loaded.
            it.remove();
            BlockState chunk = (BlockState) this.loaded.remove(key);
            if (chunk != null) {
                // Removal from the list is linear in the number of loaded columns.
                this.chunks.remove(chunk);
                chunk.unloadEntities();
                if (this.loader != null) {
                    this.saveChunk(chunk);
                }
            }
        }
        if (this.loader != null) {
            this.loader.reset();
        }
        return this.generator.isRemote();
    }

    /** Whether columns can be saved. */
    @Override
    public boolean isLoaded() {
        return this.loader != null;
    }

    @Override
    public String getWorldName() {
        return "ServerChunkCache: " + this.loaded.size() + " Drop: " + this.dropQueue.size();
    }

    @Override
    public List getDrops(LootContext context, BlockPos2 pos) {
        return this.generator.getDrops(context, pos);
    }

    @Override
    public BlockPos2 registerItem(World2 world, String name, BlockPos2 pos) {
        return this.generator.registerItem(world, name, pos);
    }

    /** The number of loaded columns. */
    @Override
    public int getDimension() {
        return this.loaded.size();
    }

    /** Structures are not kept apart from the blocks, so none are made again. */
    @Override
    public void setBlock(BlockState chunk, int x, int z) {
    }

    /** Finishes the loader's writes. */
    @Override
    public void tick() {
        if (this.loader != null) {
            this.loader.flush();
        }
    }

    public List<BlockState> getLoadedChunks() {
        // Returns a snapshot: later loads and unloads do not show in it.
        return Collections.unmodifiableList(new ArrayList<>(this.chunks));
    }
}
