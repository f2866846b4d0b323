/*
 * Holds the render state of one 16-block cube: its corner, bounding box, lazily cached neighbour
 * corners, one vertex buffer per layer, a model-view matrix and the tiles it last rendered.
 * Rebuild tasks are created, replaced and cancelled under `lock`. `compileChunk` walks every block
 * of the cube through a padded cache. It fills the per-layer buffers, records opaque blocks for
 * visibility, then diffs the tile set and reports it to the listener. `renderLayer` later re-sorts
 * the SOLID layer from the vertex state saved during compile.
 */
import com.google.common.collect.Sets;

import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.lwjgl.opengl.GL11;

public class ChunkRender implements TaskOwner
{
    /**
     * Set in the constructor and nulled by `clear()`; `compileChunk` returns early when it is
     * null, and `isWorldLoaded` requires it to be a `LoadableWorld`.
     */
    private World2 owner;

    private final World3 listener;

    /**
     * Shared by all instances and incremented once for each compile whose cache is not empty.
     */
    public static int compileCount;

    private BlockPos2 world;

    /**
     * Starts as `NO_OP` and is put back to `NO_OP` by `reset()`; `getRebuildTask` hands the
     * current value to each SECONDARY task.
     */
    public ActionStateTracker compiledChunk = ActionStateTracker.NO_OP;

    /**
     * Guards `rebuildTask` and `renderedTiles`; it is reentrant, so `createRebuildTask` can call
     * `cancelPendingTask` while already holding it.
     */
    private final ReentrantLock lock = new ReentrantLock();

    /**
     * Taken only by `setCompiledChunk`.
     */
    private final ReentrantLock stateLock = new ReentrantLock();

    private TaskQueue rebuildTask = null;

    /**
     * Tile entities from the last compile whose renderer asked to be rendered; each compile diffs
     * its new set against this one.
     */
    private final Set renderedTiles = Sets.<BlockEntity>newHashSet();

    private final int chunkIndex;

    private final FloatBuffer matrixBuffer = BufferUtil.createFloatBuffer(16);

    /**
     * Indexed by `ActionType` ordinal; entries stay null when GL is unavailable, which is why
     * `clear()` checks for null.
     */
    private final VertexBuffer[] layers = new VertexBuffer[ActionType.values().length];

    public BoundingBox blockView;

    /**
     * Starts at -1, so the first `updateFrameIndex` call with any other value returns true.
     */
    private int frameIndex = -1;

    private boolean dirty = true;

    private EnumMap layerMap;

    private static final String textKey = "".intern();

    /**
     * Indexed by `Direction3.getIndex()`, filled lazily by `computeView` and wiped by `setWorld`
     * because each entry depends on the corner.
     */
    private final BlockPos2[] cachedViews = new BlockPos2[Direction3.VALUES.length];

    private static final ActionType[] RENDER_TYPES = ActionType.values();

    /**
     * Scratch array reused for every block when only the block's own layer is rendered, so no
     * array is allocated per block.
     */
    private final ActionType[] singleLayer = new ActionType[1];

    private final boolean optimizedLayers;

    private final boolean usesAlphaSort;

    private boolean queued;

    public ChunkRender(World2 owner0, World3 listener0, BlockPos2 world0, int chunkIndex0)
    {
        // Both flags are read once here, so later changes to the rules or dispatch settings do not
        // affect an existing instance; `usesAlphaSort` is true when `ALPHA_SORT` is disabled.
        this.optimizedLayers = GameRules.isOptimized();
        this.usesAlphaSort = !Dispatch.ALPHA_SORT.isEnabled();
        this.queued = false;
        this.owner = owner0;
        listener = listener0;
        chunkIndex = chunkIndex0;

        // `world` is still null at this point, so `equals` normally fails and `setWorld` runs,
        // building the bounding box, matrix and cleared view cache.
        if (!world0.equals(this.getWorld()))
        {
            this.setWorld(world0);
        }

        if (GLState.isAvailable())
        {
            for (int i = 0; i < ActionType.values().length; ++i)
            {
                this.layers[i] = new VertexBuffer(TileSets.primaryList);
            }
        }
    }

    /**
     * Returns true only when the frame number changes, letting callers act once per frame;
     * repeated calls with the same frame return false.
     */
    public boolean updateFrameIndex(int frameIndex0)
    {
        if (this.frameIndex == frameIndex0)
        {
            return false;
        }
        else
        {
            this.frameIndex = frameIndex0;
            return true;
        }
    }

    public VertexBuffer getLayer(int layerIndex)
    {
        return this.layers[layerIndex];
    }

    /**
     * `reset()` cancels any task and drops compiled data before the corner moves. The box spans 16
     * blocks per axis, e.g. corner (32,0,-16) gives a box to (48,16,0).
     */
    public void setWorld(BlockPos2 world0)
    {
        this.reset();
        this.world = world0;
        this.blockView = new BoundingBox(world0, world0.add(16, 16, 16));
        this.setupModelView();
        Arrays.fill(this.cachedViews, (BlockPos2)null);
    }

    public void renderLayer(float x, float y, float z, TaskQueue taskQueue)
    {
        // Uses the tracker of the given task, not `compiledChunk`, and does nothing when no vertex
        // state was saved or SOLID is empty.
        ActionStateTracker actionstatetracker = taskQueue.getCompiledChunk();
        if (actionstatetracker.getOwner() == null)
        {
            return;
        }

        if (actionstatetracker.isLayerEmpty(ActionType.SOLID))
        {
            return;
        }

        ActionType renderlayer = ActionType.SOLID;
        BufferBuilder bufferbuilder = taskQueue.getHandler().getBuffer(renderlayer);
        // The buffer is begun and offset by the negated corner before the saved state is restored
        // and the quads are re-sorted for the new camera position.
        this.translateBuffer(bufferbuilder, this.world);
        bufferbuilder.setPosition(actionstatetracker.getOwner());
        this.drawLayer(renderlayer, x, y, z, bufferbuilder, actionstatetracker);
    }

    public void compileChunk(float x, float y, float z, TaskQueue taskQueue)
    {
        ActionStateTracker cachedactiontracker = new ActionStateTracker();
        int i = 1;
        BlockPos2 blockpos = this.world;
        // Inclusive far corner, so `betweenClosed` from corner to corner+15 visits 16×16×16 = 4096
        // positions.
        BlockPos2 blockpos1 = blockpos.add(15, 15, 15);
        // The state check, cache creation and hand-over of the new tracker all happen under the
        // task's lock. The method returns when the task is no longer PENDING or the owner was
        // cleared.
        taskQueue.getLock().lock();
        ChunkCache2 renderChunk;

        try
        {
            if (taskQueue.getState() != TaskQueue.State.PENDING)
            {
                return;
            }

            if (this.owner == null)
            {
                return;
            }

            // The cache reaches one block past the cube on every side; for corner (0,0,0) it spans
            // (-1,-1,-1) to (16,16,16).
            renderChunk = this.createRenderContext(this.owner, blockpos.add(-1, -1, -1), blockpos1.add(1, 1, 1), 1);

            if (Dispatch.LISTENER_EVENT.isActive())
            {
                Dispatch.fire(Dispatch.LISTENER_EVENT, new Object[] {this.owner, this.world, renderChunk});
            }

            taskQueue.setConnection(cachedactiontracker);
        }
        finally
        {
            taskQueue.getLock().unlock();
        }

        SectionVisibilityGraph visgraph = new SectionVisibilityGraph();
        HashSet<BlockEntity> set = Sets.<BlockEntity>newHashSet();
        // For an empty cache no blocks are drawn, but visibility is still set and the tile diff
        // still runs; with an empty new set, every previously rendered tile is reported removed.
        if (!renderChunk.isEmpty())
        {
            compileCount++;
            boolean[] aboolean = new boolean[RENDER_TYPES.length];
            ItemModelRenderer blockrendererdispatcher = GameClient.getInstance().getBlockRenderer();
            Iterator iterator = CachedBlockPos.betweenClosed(blockpos, blockpos1).iterator();
            Dispatch.RENDER_HOOK.isActive();
            boolean hasLayerCheck = Dispatch.LAYER_FLAG.isActive();
            boolean hasLayerPost = Dispatch.EXTRA_FLAG.isActive();

            while (iterator.hasNext())
            {
                CachedBlockPos blockpos$mutableblockpos$blockposmutableblock = (CachedBlockPos) iterator.next();
                DataContainer blockstate = renderChunk.getContainer(blockpos$mutableblockpos$blockposmutableblock);
                BlockState2 iblockstate = blockstate.getStorage();

                if (iblockstate.isOpaque())
                {
                    visgraph.markOpaque(blockpos$mutableblockpos$blockposmutableblock);
                }

                boolean dynamicModel = BlockEntityCheck.isReady(blockstate);

                if (dynamicModel)
                {
                    BlockEntity tileentity = (BlockEntity) renderChunk.getTileEntity(new BlockPos2(blockpos$mutableblockpos$blockposmutableblock));
                    RenderEntry tileentityspecialrenderer = RenderRegistry.INSTANCE.getRenderer(tileentity);

                    // A tile needs both an entity and a renderer to be recorded on the tracker,
                    // and it joins the render set only when its renderer asks for it.
                    if (tileentity != null && tileentityspecialrenderer != null)
                    {
                        cachedactiontracker.addEntry(tileentity);

                        if (tileentityspecialrenderer.shouldRender())
                        {
                            set.add(tileentity);
                        }
                    }
                }

                ActionType[] blockrenderlayer = RENDER_TYPES;

                // Without the per-layer check only the block's own layer is rendered
                if (!hasLayerCheck)
                {
                    this.singleLayer[0] = iblockstate.getBlockLayer();
                    blockrenderlayer = this.singleLayer;
                }

                for (ActionType blockrenderlayer1 : blockrenderlayer)
                {
                    // With the per-layer check active, every layer is tried for every block and
                    // kept only where the flag check passes.
                    if (hasLayerCheck && !Dispatch.checkFlag(iblockstate, Dispatch.LAYER_FLAG, new Object[] {blockrenderlayer1}))
                    {
                        continue;
                    }

                    if (hasLayerPost)
                    {
                        Dispatch.post(Dispatch.EXTRA_FLAG, new Object[] {blockrenderlayer1});
                    }

                    if (this.usesAlphaSort)
                    {
                        // The cutout variant is swapped before the ordinal is taken, so the block
                        // is drawn into the swapped layer's buffer.
                        blockrenderlayer1 = this.resolveRenderLayer(iblockstate, blockrenderlayer1);
                    }

                    int layerIndex = blockrenderlayer1.ordinal();

                    // Blocks with render type -1 draw nothing, but their opacity and tile entities
                    // were already recorded above.
                    if (iblockstate.getRenderType() == -1)
                    {
                        continue;
                    }

                    BufferBuilder bufferbuilder = taskQueue.getHandler().getBufferByIndex(layerIndex);
                    bufferbuilder.setLayer(blockrenderlayer1);

                    // The first block drawn into a layer begins that layer's buffer; marking it
                    // consumed ensures begin runs only once per layer per compile.
                    if (!cachedactiontracker.isConsumed(blockrenderlayer1))
                    {
                        cachedactiontracker.markConsumed(blockrenderlayer1);
                        this.translateBuffer(bufferbuilder, this.world);
                    }

                    // OR-accumulates, so a layer counts as triggered if any block in it reported
                    // drawing something.
                    aboolean[layerIndex] |= blockrendererdispatcher.renderBlock(blockstate, blockpos$mutableblockpos$blockposmutableblock, renderChunk, bufferbuilder);
                }
            }

            // Only layers that were begun get normals computed, if enabled, and are finished;
            // triggered layers are marked separately from consumed ones.
            for (ActionType blockrenderlayer2 : RENDER_TYPES)
            {
                if (aboolean[blockrenderlayer2.ordinal()])
                {
                    cachedactiontracker.markTriggered(blockrenderlayer2);
                }

                if (cachedactiontracker.isConsumed(blockrenderlayer2))
                {
                    if (GameRules.useNormals())
                    {
                        VertexNormalBuilder.computeAllNormals(taskQueue.getHandler().getBuffer(blockrenderlayer2));
                    }

                    this.drawLayer(blockrenderlayer2, x, y, z, taskQueue.getHandler().getBuffer(blockrenderlayer2), cachedactiontracker);
                }
            }
        }

        // Visibility comes from the opaque marks collected during the walk.
        cachedactiontracker.setMatcher(visgraph.computeVisibility());
        this.lock.lock();

        try
        {
            // `set1` gets the added tiles and `set2` the removed ones: old {A,B} and new {B,C}
            // give added {C} and removed {A}, passed as `(removed, added)`.
            HashSet<BlockEntity> set1 = Sets.<BlockEntity>newHashSet(set);
            HashSet<BlockEntity> set2 = Sets.<BlockEntity>newHashSet(this.renderedTiles);
            set1.removeAll(this.renderedTiles);
            set2.removeAll(set);
            this.renderedTiles.clear();
            this.renderedTiles.addAll(set);
            this.listener.onTilesChanged(set2, set1);
        }
        finally
        {
            this.lock.unlock();
        }
    }

    /**
     * A task that is not DONE is finished and dropped; a DONE task stays referenced until it is
     * replaced.
     */
    public void cancelPendingTask()
    {
        this.lock.lock();

        try
        {
            if (this.rebuildTask != null)
            {
                if (this.rebuildTask.getState() != TaskQueue.State.DONE)
                {
                    this.rebuildTask.finishAndNotify();
                    this.rebuildTask = null;
                }
            }
        }
        finally
        {
            this.lock.unlock();
        }
    }

    public ReentrantLock getLock()
    {
        return this.lock;
    }

    /**
     * Any earlier task is cancelled first, so at most one task is held; the new task is PRIMARY.
     */
    public TaskQueue createRebuildTask()
    {
        this.lock.lock();

        TaskQueue taskQueue0;

        try
        {
            this.cancelPendingTask();
            this.rebuildTask = new TaskQueue(this, TaskQueue.Phase.PRIMARY);
            taskQueue0 = this.rebuildTask;
        }
        finally
        {
            this.lock.unlock();
        }

        return taskQueue0;
    }

    /**
     * Returns null while the current task is still PENDING. Otherwise it finishes any unfinished
     * task and creates a SECONDARY task that starts from the current compiled data.
     */
    public TaskQueue getRebuildTask()
    {
        this.lock.lock();

        try
        {
            TaskQueue taskChunkRender = this.rebuildTask;

            if (taskChunkRender != null && this.rebuildTask.getState() == TaskQueue.State.PENDING)
            {
                return null;
            }

            if (this.rebuildTask != null && this.rebuildTask.getState() != TaskQueue.State.DONE)
            {
                this.rebuildTask.finishAndNotify();
                this.rebuildTask = null;
            }

            this.rebuildTask = new TaskQueue(this, TaskQueue.Phase.SECONDARY);
            this.rebuildTask.setConnection(this.compiledChunk);
            taskChunkRender = this.rebuildTask;
            return taskChunkRender;
        }
        finally
        {
            this.lock.unlock();
        }
    }

    private void translateBuffer(BufferBuilder buffer, BlockPos2 pos)
    {
        buffer.begin(GL11.GL_QUADS, TileSets.primaryList);
        buffer.translate(-pos.getX(), -pos.getY(), -pos.getZ());
    }

    /**
     * Only a non-empty SOLID layer is sorted against the camera position and has its vertex state
     * saved for `renderLayer`; every layer is finished.
     */
    private void drawLayer(ActionType type, float x, float y, float z, BufferBuilder buffer, ActionStateTracker actionTracker)
    {
        if (type == ActionType.SOLID && !actionTracker.isLayerEmpty(type))
        {
            buffer.sortQuads(x, y, z);
            actionTracker.setOwner(buffer.getVertexState());
        }

        buffer.finish();
    }

    /**
     * Builds the matrix with the stack pushed and popped around it, so the current GL matrix is
     * left as it was; only the captured result is kept in `matrixBuffer`.
     */
    private void setupModelView()
    {
        GlStateManager.pushMatrix();
        GlStateManager.loadIdentity();
        float f = 1.000001F;
        GlStateManager.translate(-8.0F, -8.0F, -8.0F);
        GlStateManager.scale(f, f, f);
        GlStateManager.translate(8.0F, 8.0F, 8.0F);
        GlStateManager.getFloat(GL11.GL_MODELVIEW_MATRIX, this.matrixBuffer);
        GlStateManager.popMatrix();
    }

    public void restoreModelView()
    {
        // Multiplies the matrix captured by `setupModelView` onto whatever matrix is current.
        GlStateManager.multMatrix(this.matrixBuffer);
    }

    public ActionStateTracker getCompiledChunk()
    {
        return this.compiledChunk;
    }

    public void setCompiledChunk(ActionStateTracker aRender)
    {
        this.stateLock.lock();

        try
        {
            this.compiledChunk = aRender;
        }
        finally
        {
            this.stateLock.unlock();
        }
    }

    /**
     * Cancels any pending task and drops compiled data; `owner` and the buffers are kept.
     */
    public void reset()
    {
        this.cancelPendingTask();
        this.compiledChunk = ActionStateTracker.NO_OP;
    }

    public void clear()
    {
        // After `owner` is nulled, any later `compileChunk` returns without compiling; the GL
        // buffers are deleted but the array still holds them.
        this.reset();
        this.owner = null;

        for (int i = 0; i < ActionType.values().length; ++i)
        {
            if (this.layers[i] != null)
            {
                this.layers[i].delete();
            }
        }
    }

    public BlockPos2 getWorld()
    {
        return this.world;
    }

    /**
     * Marking dirty sets `queued` only when the owner is a loaded `LoadableWorld`, while clearing
     * dirty always clears `queued`.
     */
    public void setDirty(boolean dirtyIn)
    {
        this.dirty = dirtyIn;

        if (this.dirty)
        {
            if (this.isWorldLoaded())
            {
                this.queued = true;
            }
        }
        else
        {
            this.queued = false;
        }
    }

    public boolean isDirty()
    {
        return this.dirty;
    }

    public BlockPos2 getView(Direction3 type)
    {
        return this.computeView(type);
    }

    /**
     * Corner of the neighbouring cube 16 blocks along `type`, computed once and then served from
     * `cachedViews` until `setWorld` clears it.
     */
    public BlockPos2 computeView(Direction3 type)
    {
        int i = type.getIndex();
        BlockPos2 blockpos = this.cachedViews[i];

        if (blockpos == null)
        {
            blockpos = this.getWorld().offset(type, 16);
            this.cachedViews[i] = blockpos;
        }

        return blockpos;
    }

    private boolean isWorldLoaded()
    {
        return this.owner instanceof LoadableWorld && ((LoadableWorld)this.owner).isLoaded();
    }

    public boolean isQueued()
    {
        return this.queued;
    }

    public ChunkCache2 createRenderContext(World2 worldIn, BlockPos2 blockPos1, BlockPos2 blockPos2, int level)
    {
        return new ChunkCache2(worldIn, blockPos1, blockPos2, level);
    }

    // Swaps between the cutout layers depending on whether layers are optimized
    private ActionType resolveRenderLayer(BlockState2 blockState, ActionType inlineLayer)
    {
        // Without optimized layers, CUTOUT becomes CUTOUT_MIPPED. With them, CUTOUT_MIPPED becomes
        // CUTOUT unless the state is a `TranslucentMarker` or `OpaqueMarker`; all other layers
        // pass through unchanged.
        return !this.optimizedLayers ? (inlineLayer == ActionType.CUTOUT ? ActionType.CUTOUT_MIPPED : inlineLayer) : (inlineLayer == ActionType.CUTOUT_MIPPED ? (blockState instanceof TranslucentMarker ? inlineLayer : (blockState instanceof OpaqueMarker ? inlineLayer : ActionType.CUTOUT)) : inlineLayer);
    }

    /** The corner of the chunk, under the name the chunk lists use. */
    public BlockPos2 getPosition()
    {
        return this.world;
    }

    /** A dropped primary compile leaves the chunk to be compiled again. */
    @Override
    public void setFinished(boolean finished)
    {
        // Passing true marks the chunk dirty, and queued if its world is loaded; passing false
        // clears both.
        this.setDirty(finished);
    }
}
