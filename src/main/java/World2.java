import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.Set;

import com.google.common.base.Predicate;

/**
 * The world: its blocks in chunk columns (made empty when first touched), its entities, the block
 * updates scheduled for later ticks, its listeners (renderers, sound) told of changes, events and
 * sounds, and its seed and time. A client-side world ({@link #isRemote}) runs no block logic.
 *
 * <p>It also holds the obfuscator's opaque guard table. Every static accessor hands back the same
 * static array, which stays null: callers take their null branch, which is the code's normal path.
 */
public class World2 implements WorldAccess2, TrackWorld {

    /**
     * This field is never assigned in this class, so it stays null and every accessor below
     * returns null. Callers must cope with null.
     */
    private static String[] guardTable;

    public static String[] getFlags() {
        return guardTable;
    }

    public static String[] getStrings() {
        return guardTable;
    }

    public static String[] getNames() {
        return guardTable;
    }

    public static String[] flags() {
        return guardTable;
    }

    public static String[] controlFlags() {
        return guardTable;
    }

    public static String[] names() {
        return guardTable;
    }

    public static String[] guard() {
        return guardTable;
    }

    public static String[] strings() {
        return guardTable;
    }

    public static String[] b() {
        return guardTable;
    }

    public static String[] getKeys() {
        return guardTable;
    }

    public static String[] getArgs() {
        return guardTable;
    }

    public static String[] lookup() {
        return guardTable;
    }

    public static String[] getFlowState() {
        return guardTable;
    }

    public static String[] probe() {
        return guardTable;
    }

    public static String[] getTags() {
        return guardTable;
    }

    public static String[] tokens() {
        return guardTable;
    }

    public static String[] getFlowKeys() {
        return guardTable;
    }

    public static String[] flowKeys() {
        return guardTable;
    }

    public static String[] getControlKeys() {
        return guardTable;
    }

    public static String[] getMarkers() {
        return guardTable;
    }

    public static String[] getGuardStrings() {
        return guardTable;
    }

    public static String[] stateNames() {
        return guardTable;
    }

    public static String[] getGuardTokens() {
        return guardTable;
    }

    public static String[] flowMarkers() {
        return guardTable;
    }

    public static String[] flowFlags() {
        return guardTable;
    }

    /** Blocks the world holds: 256 high. */
    public static final int HEIGHT = 256;

    public final boolean isRemote;
    /** The same as {@link #isRemote}, under the name some blocks read. */
    public final boolean isClient;
    /**
     * isRemote, isClient and isClientSide all come from the same argument and never differ.
     */
    public final boolean isClientSide;
    public final Random rand = new Random();
    /**
     * This is the same object as rand, not a second generator, so a draw from either advances
     * both.
     */
    public final Random random = this.rand;
    public final List<Entity3> loadedEntityList = new ArrayList<>();
    /** The villages of the world. */
    public final VillageList villages = new VillageList();
    /** The players among the loaded entities. */
    public final List<Player2> players = new ArrayList<>();
    /** The night siege of the villages. */
    public final MobSpawner siege = new MobSpawner(this);
    /** The scoreboard of the world (the server's, once a server holds the world). */
    private Scoreboard scoreboard = new Scoreboard();

    public Scoreboard getScoreboard() {
        return this.scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }
    /** The tile entities that run each tick (furnaces), while they stay at their place. */
    private final List<TileEntity> tickingTileEntities = new ArrayList<>();
    /**
     * Chunk columns are keyed by chunkX in the high 32 bits and chunkZ in the low 32 (see
     * getChunk).
     */
    private final Map<Long, BlockState> chunks = new HashMap<>();
    private final List<Renderer2> listeners = new ArrayList<>();
    private final PriorityQueue<ScheduledUpdate> scheduledUpdates = new PriorityQueue<>();
    /** The position and block of each waiting update, kept in step with the queue to find one without a scan. */
    private final Set<List<Object>> pendingUpdates = new HashSet<>();
    private final long seed;
    private long totalTime;
    /**
     * This counter only grows. It breaks ties among updates due in the same tick at the same
     * priority.
     */
    private long nextUpdateOrder;
    private boolean raining;
    private DimensionType dimension = DimensionType.CLEAR;
    private Biome biome = Biome.ByteValues;

    /** The dimension's provider (light table, sky, generator); set by the world that opens it. */
    public WorldProvider provider;
    private DataSource info;

    /** The level data: given by the world that loads it, else made from the seed and the world type. */
    public DataSource getInfo() {
        if (this.info == null) {
            // The info is made lazily from the current seed and dimension. A later setDimension
            // does not change info that already exists.
            this.info = new DataSource(new ModeSettings(this.seed, ModeType.SURVIVAL, true, false, this.dimension), "world");
        }
        return this.info;
    }

    public void setInfo(DataSource info) {
        this.info = info;
    }

    private long worldTime;
    private WorldBorder worldBorder;

    /** The time of day in ticks (24000 a day). */
    public long getWorldTime() {
        return this.worldTime;
    }

    public void setWorldTime(long worldTime) {
        this.worldTime = worldTime;
    }

    /** The sun's angle (0 at noon, 0.5 at midnight) from the time of day; noon without a provider. */
    public float getCelestialAngle(float partialTicks) {
        return this.provider == null ? 0.0F : this.provider.getCelestialAngle(this.worldTime, partialTicks);
    }

    public Dimension getDifficulty() {
        return this.getInfo().getStyle();
    }

    /** The local difficulty at the position: from the difficulty, the world's age, the time spent in its chunk and the moon. */
    public BrightnessSample getDifficultyForLocation(BlockPos2 pos) {
        // This does not create the chunk: an unheld position counts as 0 inhabited time.
        long chunkTime = this.isLoaded(pos) ? this.getChunkFromBlockCoords(pos).getInhabitedTime() : 0L;
        // The moon phase indexes brightnessRamp. Without a provider the factor is 1.0.
        float moon = this.provider == null ? 1.0F : WorldProvider.brightnessRamp[this.provider.getMoonPhase(this.worldTime)];
        return new BrightnessSample(this.getDifficulty(), this.getTotalWorldTime(), chunkTime, moon);
    }

    /** The world border, made by the provider when first asked for. */
    public WorldBorder getWorldBorder() {
        if (this.worldBorder == null) {
            // The border is made once. A provider set later does not replace a border that already
            // exists.
            this.worldBorder = this.provider == null ? new WorldBorder() : this.provider.createWorldBorder();
        }
        return this.worldBorder;
    }

    /**
     * The stored light of the kind; outside the height or in a
     * column not loaded, the kind's default.
     */
    public int getLightFor(ChunkData type, BlockPos2 pos) {
        // Below the world it is always dark, whatever the kind.
        if (pos.getY() < 0) {
            return 0;
        }
        // isChunkLoaded is checked first because getChunkFromBlockCoords would create an empty
        // column.
        if (pos.getY() >= HEIGHT || !this.isChunkLoaded(pos.getX() >> 4, pos.getZ() >> 4)) {
            return type.defaultLightValue;
        }
        return this.getChunkFromBlockCoords(pos).getHeight(type, pos);
    }

    public void setLightFor(ChunkData type, BlockPos2 pos, int value) {
        // A write to an unheld column is dropped rather than creating the column.
        if (isValid(pos) && this.isChunkLoaded(pos.getX() >> 4, pos.getZ() >> 4)) {
            this.getChunkFromBlockCoords(pos).setLightFor(type, pos, value);
        }
    }

    public int getHeight(ChunkData type, BlockPos2 pos) {
        return this.getLightFor(type, pos);
    }

    private final List<Object[]> blockEvents = new ArrayList<>();

    /** Queues a block event (a piston moving, a note played) for the block at the position; it runs at the next tick. */
    public void addBlockEvent(BlockPos2 pos, BlockState2 block, int id, int param) {
        this.blockEvents.add(new Object[] {pos, block, id, param});
    }

    public void addBlockEvent(BlockPos2 pos, BlockState2 block, int id) {
        this.addBlockEvent(pos, block, id, 0);
    }

    /** Runs the queued block events whose block is still at their position. */
    protected void sendQueuedBlockEvents() {
        // Copying, then clearing, means an event queued while these run waits for the next tick
        // instead of joining this loop.
        List<Object[]> events = new ArrayList<>(this.blockEvents);
        this.blockEvents.clear();
        for (Object[] event : events) {
            BlockPos2 pos = (BlockPos2) event[0];
            DataContainer state = this.getBlockState(pos);
            // This compares the block, not the full state, so an event still runs after the state
            // changed if the block stayed.
            if (state.getStorage() == event[1]) {
                state.getStorage().onBlockEventReceived(this, pos, state, (Integer) event[2], (Integer) event[3]);
            }
        }
    }

    public int getSeaLevel() {
        return 63;
    }

    /** The first block from the sea level up with air above it, in the column of the position. */
    public BlockState2 getGroundBlock(BlockPos2 pos) {
        // The search starts at sea level, not the top. Because positions above the world read as
        // air, the walk ends by y = 255 at the latest.
        BlockPos2 ground = new BlockPos2(pos.getX(), this.getSeaLevel(), pos.getZ());
        while (!this.isAirBlock(ground.up())) {
            ground = ground.up();
        }
        return this.getBlockState(ground).getStorage();
    }

    public World2(long seed, boolean isRemote) {
        this.seed = seed;
        this.isRemote = isRemote;
        this.isClient = isRemote;
        this.isClientSide = isRemote;
        // Seeding rand makes its sequence repeat for the same seed.
        this.rand.setSeed(seed);
    }

    public long getSeed() {
        return this.seed;
    }

    public long getTotalWorldTime() {
        return this.totalTime;
    }

    public void setTotalWorldTime(long totalTime) {
        this.totalTime = totalTime;
    }

    @Override
    public DimensionType getDimension() {
        return this.dimension;
    }

    public void setDimension(DimensionType dimension) {
        this.dimension = dimension;
    }

    // ---- chunks and blocks ----

    /** The chunk column with the chunk coordinates, made empty when not held yet. */
    public BlockState getChunk(int chunkX, int chunkZ) {
        // chunkZ is masked to 32 bits so a negative z does not sign-extend over x. For example,
        // (1, -1) gives 0x00000001FFFFFFFF.
        long key = (long) chunkX << 32 | chunkZ & 0xFFFFFFFFL;
        // Any lookup of an unheld column creates and keeps an empty one. Use isChunkLoaded to test
        // without that.
        return this.chunks.computeIfAbsent(key, k -> new BlockState(this, chunkX, chunkZ));
    }

    public BlockState getChunkFromBlockCoords(BlockPos2 pos) {
        // >> 4 floors for negatives: x = -1 is in chunk -1, not 0.
        return this.getChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    public boolean isChunkLoaded(int chunkX, int chunkZ) {
        return this.chunks.containsKey((long) chunkX << 32 | chunkZ & 0xFFFFFFFFL);
    }

    public static boolean isValid(BlockPos2 pos) {
        // The horizontal limit is ±30,000,000, with lower bounds inclusive and upper bounds
        // exclusive.
        return pos.getY() >= 0 && pos.getY() < HEIGHT && pos.getX() >= -30000000 && pos.getZ() >= -30000000
                && pos.getX() < 30000000 && pos.getZ() < 30000000;
    }

    /** Whether the position is in the world and its chunk is held. */
    public boolean isLoaded(BlockPos2 pos) {
        return isValid(pos) && this.isChunkLoaded(pos.getX() >> 4, pos.getZ() >> 4);
    }

    /** Whether every chunk of the box between the two positions is held. */
    public boolean isAreaLoaded(BlockPos2 from, BlockPos2 to) {
        // from must be the low corner on each axis. A reversed box skips the loops and reports
        // true.
        if (to.getY() < 0 || from.getY() >= HEIGHT) {
            return false;
        }
        for (int x = from.getX() >> 4; x <= to.getX() >> 4; ++x) {
            for (int z = from.getZ() >> 4; z <= to.getZ() >> 4; ++z) {
                if (!this.isChunkLoaded(x, z)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The state at the position; air outside the world. */
    public DataContainer getBlockState(BlockPos2 pos) {
        if (!isValid(pos)) {
            // A position outside the world reads as air without touching any chunk.
            return Blocks.air.getDefaultState();
        }
        return this.getChunkFromBlockCoords(pos).getState(pos);
    }

    public DataContainer getBlockState(MutableBlockPos pos) {
        return this.getBlockState(new BlockPos2(pos.getX(), pos.getY(), pos.getZ()));
    }

    public DataContainer getState(BlockPos2 pos) {
        return this.getBlockState(pos);
    }

    public DataContainer getStateAt(BlockPos2 pos) {
        return this.getBlockState(pos);
    }

    @Override
    public DataContainer getBlock(BlockPos2 pos) {
        return this.getBlockState(pos);
    }

    public DataContainer getContainer(BlockPos2 pos) {
        return this.getBlockState(pos);
    }

    public DataContainer getDataContainer(BlockPos2 pos) {
        return this.getBlockState(pos);
    }

    public DataContainer getData(BlockPos2 pos) {
        return this.getBlockState(pos);
    }

    public DataContainer getCell(BlockPos2 pos) {
        return this.getBlockState(pos);
    }

    public DataContainer getChunk(BlockPos2 pos) {
        return this.getBlockState(pos);
    }

    /**
     * Sets the state at the position. Flags: 1 tells the neighbours, 2 tells the listeners (renderers).
     * On the server the old block's {@code breakBlock} and the new one's {@code onBlockAdded} run.
     * False when the position is outside the world or nothing changed.
     */
    public boolean setBlockState(BlockPos2 pos, DataContainer state, int flags) {
        if (!isValid(pos)) {
            return false;
        }
        BlockState chunk = this.getChunkFromBlockCoords(pos);
        DataContainer old = chunk.getState(pos);
        // This is an identity compare: the same state object is a no-op that returns false with no
        // hooks or notifications.
        if (old == state) {
            return false;
        }
        // breakBlock runs before the chunk changes, so it still sees the old state. It runs only
        // when the block type changes.
        if (!this.isRemote && old.getStorage() != state.getStorage()) {
            old.getStorage().breakBlock(this, pos, old);
        }
        // A null from the chunk means nothing was stored, so the add hook and notifications are
        // skipped.
        if (chunk.setState(pos, state) == null) {
            return false;
        }
        // onBlockAdded runs after the write, so the new block already sees itself in place.
        if (!this.isRemote && old.getStorage() != state.getStorage()) {
            state.getStorage().onBlockAdded(this, pos, state, old.getStorage());
        }
        // Flag 2 reaches listeners on both sides; flag 1 updates neighbours only on the server. 3
        // does both, and 2 only redraws.
        if ((flags & 2) != 0) {
            this.markBlockForUpdate(pos);
        }
        if (!this.isRemote && (flags & 1) != 0) {
            this.notifyNeighborsOfStateChange(pos, state.getStorage());
        }
        return true;
    }

    public boolean setBlockState(BlockPos2 pos, DataContainer state) {
        return this.setBlockState(pos, state, 3);
    }

    public boolean setState(BlockPos2 pos, DataContainer state) {
        return this.setBlockState(pos, state, 3);
    }

    public boolean setState(BlockPos2 pos, DataContainer state, int flags) {
        return this.setBlockState(pos, state, flags);
    }

    public boolean setBlock(BlockPos2 pos, DataContainer state) {
        return this.setBlockState(pos, state, 3);
    }

    public boolean setBlock(BlockPos2 pos, DataContainer state, int flags) {
        return this.setBlockState(pos, state, flags);
    }

    public boolean setBlockToAir(BlockPos2 pos) {
        return this.setBlockState(pos, Blocks.air.getDefaultState(), 3);
    }

    /** Removes the block at the position with its tile entity, leaving air. */
    public boolean removeBlockEntity(BlockPos2 pos) {
        return this.setBlockToAir(pos);
    }

    public boolean setBlockData(BlockPos2 pos, DataContainer state, int flags) {
        return this.setBlockState(pos, state, flags);
    }

    public boolean clearBlock(BlockPos2 pos) {
        return this.setBlockToAir(pos);
    }

    /** Sets the state, telling the neighbours and listeners. */
    public boolean replaceBlock(BlockPos2 pos, DataContainer state) {
        return this.setBlockState(pos, state, 3);
    }

    public boolean setAir(BlockPos2 pos) {
        return this.setBlockToAir(pos);
    }

    public boolean markDone(BlockPos2 pos) {
        return this.setBlockToAir(pos);
    }

    public boolean removeBlock(BlockPos2 pos) {
        return this.setBlockToAir(pos);
    }

    /** Breaks the block: plays its break event, drops its items when asked, and leaves air. */
    public boolean destroyBlock(BlockPos2 pos, boolean dropItems) {
        DataContainer state = this.getBlockState(pos);
        BlockState2 block = state.getStorage();
        // On air this returns false, with no event and no drops.
        if (block == Blocks.air) {
            return false;
        }
        // The break event goes out before drops and removal, while the state is still in the
        // world.
        this.playEvent(null, 2001, pos, BlockState2.lookup(state));
        if (dropItems) {
            // Contents spill before the block drops itself, while the tile entity is still
            // present.
            BlockEntity tile = this.getTileEntity(pos);
            if (tile instanceof Inventory) {
                // What a broken chest or furnace held falls out with it.
                ParticleSpawner.spawnInBox(this, pos, (Inventory) tile);
            }
            block.dropBlockAsItem(this, pos, state, 0);
        }
        return this.setBlockToAir(pos);
    }

    /** Breaks the block as the player harvests it: what it held falls out, then its harvest hook drops the rest. */
    public boolean destroyBlock(BlockPos2 pos, Player2 player) {
        DataContainer state = this.getBlockState(pos);
        // The state and tile entity are read before the block turns to air, then handed to the
        // harvest hook afterwards.
        BlockEntity tile = this.getTileEntity(pos);
        if (tile instanceof Inventory) {
            ParticleSpawner.spawnInBox(this, pos, (Inventory) tile);
        }
        // false here stops destroyBlock from spilling the contents a second time.
        if (!this.destroyBlock(pos, false)) {
            return false;
        }
        state.getStorage().tick(this, player, pos, state, tile);
        return true;
    }

    /** Whether the player may change the block at the position (any inside the world; the glass bottle's name). */
    public boolean isAir(Player2 player, BlockPos2 pos) {
        return this.canPlayerEdit(player, pos);
    }

    public boolean canPlayerEdit(Player2 player, BlockPos2 pos) {
        return isValid(pos);
    }

    /** Whether no live entity's box meets the box (a null box is clear). */
    public boolean isAreaClear(BoundingBox box) {
        return box == null || this.getEntitiesWithinAABB(Entity3.class, box).isEmpty();
    }

    /** Whether a plant may spread into the position: it is air. */
    public boolean canSpread(BlockPos2 pos) {
        return this.isAirBlock(pos);
    }

    public boolean isAirBlock(BlockPos2 pos) {
        return this.getBlockState(pos).getStorage() == Blocks.air;
    }

    public boolean isAir(BlockPos2 pos) {
        return this.isAirBlock(pos);
    }

    public boolean isEmpty(BlockPos2 pos) {
        return this.isAirBlock(pos);
    }

    /** Whether the block at the position may be placed over. */
    public boolean isReplaceable(BlockPos2 pos) {
        return this.getBlockState(pos).getStorage().isReplaceable(this, pos);
    }

    public boolean isPassable(BlockPos2 pos) {
        return this.getBlockState(pos).getStorage().canPass(this, pos);
    }

    /** Whether the block at the position is a whole opaque cube that things can stand on. */
    public static boolean hasSolidTopSurface(WorldAccess2 world, BlockPos2 pos) {
        return world.getBlock(pos).getStorage().isNormalCube();
    }

    /**
     * The first block (that a ray stops at) met on the way from start to end, stepping from block
     * to block: a block hit, or a miss (null when asked to return no misses).
     */
    public HitResult rayTraceBlocks(Vec3 start, Vec3 end, boolean hitLiquids, boolean ignoreNoBox,
            boolean returnLastUncollidable) {
        int x = MathHelper.floor(start.x);
        int y = MathHelper.floor(start.y);
        int z = MathHelper.floor(start.z);
        int endX = MathHelper.floor(end.x);
        int endY = MathHelper.floor(end.y);
        int endZ = MathHelper.floor(end.z);
        double dx = end.x - start.x;
        double dy = end.y - start.y;
        double dz = end.z - start.z;
        int stepX = dx > 0 ? 1 : -1;
        int stepY = dy > 0 ? 1 : -1;
        int stepZ = dz > 0 ? 1 : -1;
        // These are the ray parameter per block on each axis, with t running 0 to 1 from start to
        // end. dx = 4 gives 0.25 per block.
        double deltaX = dx == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dx);
        double deltaY = dy == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dy);
        double deltaZ = dz == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dz);
        // This is the parameter at the first boundary crossed on each axis. MAX_VALUE on an axis
        // with no movement means that axis never steps.
        double nextX = dx == 0 ? Double.MAX_VALUE : (dx > 0 ? x + 1 - start.x : start.x - x) * deltaX;
        double nextY = dy == 0 ? Double.MAX_VALUE : (dy > 0 ? y + 1 - start.y : start.y - y) * deltaY;
        double nextZ = dz == 0 ? Double.MAX_VALUE : (dz > 0 ? z + 1 - start.z : start.z - z) * deltaZ;
        // At most 201 blocks are visited. A longer ray ends as a miss.
        for (int steps = 0; steps <= 200; ++steps) {
            BlockPos2 pos = new BlockPos2(x, y, z);
            DataContainer state = this.getBlockState(pos);
            BlockState2 block = state.getStorage();
            boolean liquid = block.getMaterial().isLiquid();
            // Liquids count only when hitLiquids is set. With ignoreNoBox, a block without a
            // collision box is passed over unless it is liquid.
            if ((hitLiquids || !liquid) && block != Blocks.air && block.canAccept(state, hitLiquids)
                    && (!ignoreNoBox || liquid || block.getCollisionBoundingBox(this, pos, state) != null)) {
                HitResult hit = block.getActualState(this, pos, start, end);
                if (hit != null) {
                    return hit;
                }
            }
            // The end's block is tested before the walk stops.
            if (x == endX && y == endY && z == endZ) {
                break;
            }
            // The step goes along the axis whose next boundary comes first. On a tie, y wins over
            // x, and z wins over either.
            if (nextX < nextY && nextX < nextZ) {
                x += stepX;
                nextX += deltaX;
            } else if (nextY < nextZ) {
                y += stepY;
                nextY += deltaY;
            } else {
                z += stepZ;
                nextZ += deltaZ;
            }
        }
        return returnLastUncollidable ? new HitResult(RegionType.MISS, end, null, new BlockPos2(end.x, end.y, end.z))
                : null;
    }

    /** Whether the block at the position is of a solid material. */
    public boolean isSolidAt(BlockPos2 pos) {
        return this.getBlockState(pos).getStorage().getShape().isSolid();
    }

    public BlockPos2 getTopPos(BlockPos2 pos) {
        return this.getTopY(pos);
    }

    public BlockPos2 getTopPosition(BlockPos2 pos) {
        return this.getTopY(pos);
    }

    /** The position above the highest non-air block of the column. */
    public BlockPos2 getTopY(BlockPos2 pos) {
        // Outside the horizontal limits the top is taken as 64 without touching chunks. Inside,
        // this creates the column if it is not held.
        int y = isValid(new BlockPos2(pos.getX(), 0, pos.getZ()))
                ? this.getChunkFromBlockCoords(pos).getTopY(pos.getX(), pos.getZ()) : 64;
        return new BlockPos2(pos.getX(), y, pos.getZ());
    }

    /**
     * Whether the block can be placed at the position: the block there must be replaceable, the new
     * block must be able to stay there, and (unless {@code skipCollision}) no entity but
     * {@code placer} may stand in its box.
     */
    public boolean canPlaceBlock(BlockState2 block, BlockPos2 pos, boolean skipCollision, Direction3 side,
            Entity3 placer, ItemStack stack) {
        BlockState2 present = this.getBlockState(pos).getStorage();
        // With skipCollision, or for a block without a collision box, box stays null and the
        // entity scan is skipped.
        BoundingBox box = skipCollision ? null : block.getCollisionBoundingBox(this, pos, block.getDefaultState());
        if (box != null) {
            for (Entity3 entity : this.loadedEntityList) {
                // Dead entities and the placer never block placement.
                if (entity != placer && !entity.isDead && entity.getBoundingBox().intersects(box)) {
                    return false;
                }
            }
        }
        return present.isReplaceable(this, pos) && block.canPlaceBlockOnSide(this, pos, side);
    }

    // ---- tile entities ----

    @Override
    public BlockEntity getTileEntity(BlockPos2 pos) {
        // Only BlockEntity tiles are returned; other TileEntity kinds read as null.
        TileEntity tile = isValid(pos) ? this.getChunkFromBlockCoords(pos).getTileEntity(pos) : null;
        return tile instanceof BlockEntity ? (BlockEntity) tile : null;
    }

    public void setTileEntity(BlockPos2 pos, TileEntity tile) {
        if (isValid(pos) && tile != null) {
            this.getChunkFromBlockCoords(pos).setTileEntity(pos, tile);
            // A Tickable tile joins the tick list once. tick drops it when it goes invalid or is
            // replaced at its position.
            if (tile instanceof Tickable && !this.tickingTileEntities.contains(tile)) {
                this.tickingTileEntities.add(tile);
            }
        }
    }

    public void removeTileEntity(BlockPos2 pos) {
        if (isValid(pos)) {
            this.getChunkFromBlockCoords(pos).removeTileEntity(pos);
        }
    }

    /** Marks the chunk holding the position as changed, so it is saved. */
    public void markChunkDirty(BlockPos2 pos) {
        // Only held columns are marked; this never creates one.
        if (this.isLoaded(pos)) {
            this.getChunkFromBlockCoords(pos).setModified(true);
        }
    }

    // ---- neighbours, power, updates ----

    /** Tells the six neighbours of the position that the block there changed. */
    public void notifyNeighborsOfStateChange(BlockPos2 pos, BlockState2 changed) {
        for (Direction3 side : Direction3.values()) {
            this.notifyBlockOfStateChange(pos.offset(side), changed);
        }
    }

    public void notifyNeighbors(BlockPos2 pos, BlockState2 changed) {
        this.notifyNeighborsOfStateChange(pos, changed);
    }

    /** Tells the neighbours of the position, except the one on the given side. */
    public void notifyNeighborsOfStateExcept(BlockPos2 pos, BlockState2 changed, Direction3 skip) {
        for (Direction3 side : Direction3.values()) {
            if (side != skip) {
                this.notifyBlockOfStateChange(pos.offset(side), changed);
            }
        }
    }

    public void notifyNeighbors(BlockPos2 pos, BlockState2 changed, int skipSide) {
        // skipSide indexes Direction3.values(). A value outside its range throws.
        this.notifyNeighborsOfStateExcept(pos, changed, Direction3.values()[skipSide]);
    }

    public void notifyBlockOfStateChange(BlockPos2 pos, BlockState2 changed) {
        // Client worlds and positions outside the world get no neighbour update.
        if (!this.isRemote && isValid(pos)) {
            DataContainer state = this.getBlockState(pos);
            state.getStorage().onNeighborChanged(this, pos, state, changed);
        }
    }

    /** Power given into the position from the block on the given side. */
    @Override
    public int getPower(BlockPos2 pos, Direction3 side) {
        DataContainer state = this.getBlockState(pos);
        return state.getStorage().getWeakPower(this, pos, state, side);
    }

    /** The strongest power any neighbour gives into the position. */
    public int getStrongestPower(BlockPos2 pos) {
        int power = 0;
        for (Direction3 side : Direction3.values()) {
            // Each neighbour is asked with the direction from pos to that neighbour.
            power = Math.max(power, this.getPower(pos.offset(side), side));
        }
        return power;
    }

    public boolean isBlockPowered(BlockPos2 pos) {
        return this.getStrongestPower(pos) > 0;
    }

    /** Whether an update of the block at the position is waiting (the name the diodes ask it by). */
    public boolean isBlockPowered(BlockPos2 pos, BlockState2 block) {
        return this.isUpdateScheduled(pos, block);
    }

    public int getRedstonePower(BlockPos2 pos, Direction3 side) {
        return this.getPower(pos, side);
    }

    public void notifyBlock(BlockPos2 pos, BlockState2 changed) {
        this.notifyBlockOfStateChange(pos, changed);
    }

    /** Whether a block can stand on the one at the position (the bonus chest's name for {@link #isSideSolid}). */
    public static boolean hasSupport(World2 world, BlockPos2 pos) {
        return isSideSolid(world, pos);
    }

    /** The block state at the position (the bonus chest's name for {@link #getBlockState}). */
    public DataContainer getChunkAt(BlockPos2 pos) {
        return this.getBlockState(pos);
    }

    /** Whether the block at the position has a solid top to stand on. */
    public static boolean isSideSolid(World2 world, BlockPos2 pos) {
        BlockState2 block = world.getBlockState(pos).getStorage();
        return block.isSolid() && block.isFullCube();
    }

    /** Runs the block's update at the position after the delay in ticks (once per position and block). */
    public void scheduleUpdate(BlockPos2 pos, BlockState2 block, int delay) {
        this.scheduleUpdate(pos, block, delay, 0);
    }

    /** As above; of the updates due in the same tick, a lower priority runs first. */
    public void scheduleUpdate(BlockPos2 pos, BlockState2 block, int delay, int priority) {
        pos = new BlockPos2(pos.getX(), pos.getY(), pos.getZ()); // a copy: a movable position must not change the set's key
        // A position and block already waiting keep their first time and priority. A new request
        // is ignored, even a sooner one.
        if (!this.pendingUpdates.add(List.of(pos, block))) {
            return;
        }
        // The due time is absolute. Because tick advances the time before checking, delay 0 and
        // delay 1 both run in the next tick.
        ScheduledUpdate update = new ScheduledUpdate(pos, block, this.totalTime + delay, this.nextUpdateOrder++);
        update.priority = priority;
        this.scheduledUpdates.add(update);
    }

    /** Runs the block's update at the position now (a feature that just placed it, e.g. a spring). */
    public void scheduleUpdate(BlockState2 block, BlockPos2 pos, Random random) {
        // This runs at once, with the caller's random rather than the world's.
        block.tick(this, pos, this.getBlockState(pos), random);
    }

    public void scheduleTick(BlockPos2 pos, BlockState2 block, int delay) {
        this.scheduleUpdate(pos, block, delay);
    }

    public boolean isUpdateScheduled(BlockPos2 pos, BlockState2 block) {
        // List.of throws on a null pos or block.
        return this.pendingUpdates.contains(List.of(pos, block));
    }

    /**
     * One world tick: the time advances, the scheduled updates that are due run (each only if its
     * block is still there), then every entity updates and the dead ones leave.
     */
    public void tick() {
        ++this.totalTime;
        this.villages.tick();
        if (!this.isRemote) {
            // The siege runs only on the server; villages tick on both sides.
            this.siege.tick();
        }
        // Queued block events run before this tick's scheduled updates.
        this.sendQueuedBlockEvents();
        // An update scheduled with delay 0 during this loop is due now and runs in the same pass.
        while (!this.scheduledUpdates.isEmpty() && this.scheduledUpdates.peek().time <= this.totalTime) {
            ScheduledUpdate update = this.scheduledUpdates.poll();
            // The entry leaves the set before the block runs, so the block may schedule itself
            // again.
            this.pendingUpdates.remove(List.of(update.pos, update.block));
            DataContainer state = this.getBlockState(update.pos);
            // On the client, due updates are polled and dropped without running.
            if (!this.isRemote && state.getStorage() == update.block) {
                update.block.tick(this, update.pos, state, this.rand);
            }
        }
        for (Iterator<TileEntity> it = this.tickingTileEntities.iterator(); it.hasNext();) {
            TileEntity tile = it.next();
            // A tile that is invalid, or no longer the one at its position, leaves the list for
            // good.
            if (tile.isInvalid() || this.getTileEntity(tile.getPos()) != tile) {
                it.remove();
            } else {
                ((Tickable) tile).tick();
            }
        }
        // This is an indexed loop, not an iterator. Entities spawned during updates are appended
        // and updated in this same pass without a ConcurrentModificationException.
        for (int i = 0; i < this.loadedEntityList.size(); ++i) {
            Entity3 entity = this.loadedEntityList.get(i);
            // Entities killed earlier in this pass are skipped.
            if (!entity.isDead) {
                entity.onUpdate();
            }
        }
        // Removal comes after every update, so an entity killed this tick is still in the list
        // while the others update.
        for (Iterator<Entity3> it = this.loadedEntityList.iterator(); it.hasNext();) {
            Entity3 entity = it.next();
            if (entity.isDead) {
                it.remove();
                this.players.remove(entity);
                for (Renderer2 listener : this.listeners) {
                    listener.onEntityRemoved(entity);
                }
            }
        }
    }

    // ---- entities ----

    /** Adds the entity to the world; false when it is dead already. */
    public boolean spawnEntity(Entity3 entity) {
        // A dead entity is refused: it is not added and listeners are not told.
        if (entity.isDead) {
            return false;
        }
        entity.world = this;
        this.loadedEntityList.add(entity);
        if (entity instanceof Player2) {
            this.players.add((Player2) entity);
        }
        for (Renderer2 listener : this.listeners) {
            listener.onEntityAdded(entity);
        }
        return true;
    }

    public <T extends Entity3> List<T> getEntitiesOfClass(Class<? extends T> type, BoundingBox box) {
        return this.getEntitiesWithinAABB(type, box);
    }

    public VillageList getAttributeIndex() {
        return this.villages;
    }

    /** The entity of the class in the box nearest the given one (not itself), or null: {@link #findEntities}. */
    public Entity3 findNearestEntity(Class<? extends Entity3> type, BoundingBox box, Entity3 from) {
        return this.findEntities(type, box, from);
    }

    public VillageList getSpawnAreas() {
        return this.villages;
    }

    public boolean addFreshEntity(Entity3 entity) {
        return this.spawnEntity(entity);
    }

    /** Adds an entity a player hung on a wall. */
    public boolean spawnWalker(Walker walker) {
        return this.spawnEntity(walker);
    }

    public boolean spawnEntityInWorld(Entity3 entity) {
        return this.spawnEntity(entity);
    }

    /** Adds the item entity a dispenser threw out; the same as {@link #spawnEntity}. */
    public boolean addParticle(Entity3 entity) {
        return this.spawnEntity(entity);
    }

    public boolean addEntity(Entity3 entity) {
        return this.spawnEntity(entity);
    }

    public void removeEntity(Entity3 entity) {
        // This only marks the entity dead. It leaves loadedEntityList at the end of the next tick.
        entity.setDead();
    }

    public List<BoundingBox> getCollisionBoxes(Entity3 entity, BoundingBox box) {
        List<BoundingBox> boxes = new ArrayList<>();
        // y starts one below the box, so a block beneath whose collision box reaches up into the
        // box is included.
        for (int x = MathHelper.floor(box.minX); x < MathHelper.ceil(box.maxX); ++x) {
            for (int z = MathHelper.floor(box.minZ); z < MathHelper.ceil(box.maxZ); ++z) {
                for (int y = MathHelper.floor(box.minY) - 1; y < MathHelper.ceil(box.maxY); ++y) {
                    BlockPos2 pos = new BlockPos2(x, y, z);
                    DataContainer state = this.getBlockState(pos);
                    if (state.getStorage().getMaterial().isBlocking()) {
                        state.getStorage().addCollisionBoxes(this, pos, state, box, boxes, entity);
                    }
                }
            }
        }
        return boxes;
    }

    /** The collision boxes of the blocks (of blocking materials) that meet the box. */
    public List<BoundingBox> getCollisionBoxes(BoundingBox box) {
        return this.getCollisionBoxes(null, box);
    }

    /** The nearest player within the distance of the entity, or null. */
    public Player2 findClosestPlayer(Entity3 entity, double distance) {
        Player2 closest = null;
        // This compares squared distances: a distance of 8 gives a bound of 64. Each match lowers
        // the bound, so on a tie the later player wins.
        double best = distance * distance;
        for (Entity3 other : this.loadedEntityList) {
            if (other instanceof Player2 && other != entity && entity.getDistanceSqToEntity(other) <= best) {
                best = entity.getDistanceSqToEntity(other);
                closest = (Player2) other;
            }
        }
        return closest;
    }

    /** The live entities of the class whose boxes meet the box and that the filter (if any) accepts. */
    public <T extends Entity3> List<T> getEntitiesWithinAABB(Class<? extends T> type, BoundingBox box,
            Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity3 entity : this.loadedEntityList) {
            // Dead entities never match. The filter runs only on live entities of the class whose
            // box meets.
            if (!entity.isDead && type.isInstance(entity) && entity.getBoundingBox().intersects(box)) {
                T typed = type.cast(entity);
                if (filter == null || filter.apply(typed)) {
                    found.add(typed);
                }
            }
        }
        return found;
    }

    /** Whether no other living entity's box meets the entity's box (the position is where it stands). */
    public boolean canSpawnAt(BlockPos2 pos, Entity3 entity) {
        // Only Entity2 instances count; pos is not read.
        for (Entity2 other : this.getEntitiesWithinAABB(Entity2.class, entity.getBoundingBox())) {
            if (other != entity) {
                return false;
            }
        }
        return true;
    }

    /** The live entities whose boxes meet the box, but the one given. */
    public List<Entity3> getEntitiesExcluding(Entity3 excluded, BoundingBox box) {
        return this.getEntitiesWithinAABB(Entity3.class, box, entity -> entity != excluded);
    }

    public <T extends Entity3> List<T> getEntitiesWithinAABB(Class<? extends T> type, BoundingBox box) {
        return this.getEntitiesWithinAABB(type, box, null);
    }

    /** Drops the stack as an item at the middle of the block; the world's item entity is added by the entity code. */
    /** Drops the stack as an item entity in the block at the position, thrown up a little at random. */
    public void dropItem(BlockPos2 pos, ItemStack stack) {
        // The item starts at the block centre, rising at a fixed 0.2 with a small gaussian
        // sideways drift.
        Particle3 item = new Particle3(this, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack);
        item.motionX = this.rand.nextGaussian() * 0.05;
        item.motionY = 0.2;
        item.motionZ = this.rand.nextGaussian() * 0.05;
        this.spawnEntity(item);
    }

    /** Sends a status byte about the entity to its watchers (a heart for a tamed animal). */
    public void sendEntityStatus(Entity3 entity, byte status) {
    }

    public void sendStatus(Entity3 entity, byte status) {
        this.sendEntityStatus(entity, status);
    }

    public void setEntityState(Entity3 entity, byte status) {
        this.sendEntityStatus(entity, status);
    }


    /** Where players appear: the origin in a world without level data. */
    public BlockPos2 getSpawnPoint() {
        // Fixed at (0, 64, 0); nothing here reads the level data.
        return new BlockPos2(0, 64, 0);
    }
    /** Whether a golem may hold out a flower: by day. */
    public boolean canSummon() {
        return this.isDaytime();
    }

    public <T extends Entity3> List<T> findEntities(Class<? extends T> type, BoundingBox box) {
        return this.getEntitiesWithinAABB(type, box);
    }

    /** The entity of the type in the box nearest to the given one (itself left out), or null. */
    public Entity3 findEntities(Class<? extends Entity3> type, BoundingBox box, Entity3 near) {
        Entity3 nearest = null;
        double best = Double.MAX_VALUE;
        for (Entity3 entity : this.getEntitiesWithinAABB(type, box)) {
            // On a distance tie the later entity wins. near itself is skipped.
            double distance = entity.getDistanceSqToEntity(near);
            if (entity != near && distance <= best) {
                nearest = entity;
                best = distance;
            }
        }
        return nearest;
    }

    /** Whether it is day: the first half of each 24000-tick day. */
    public boolean isDaytime() {
        // 6000 is day and 12000 starts night. A negative world time gives a negative remainder,
        // which counts as day.
        return this.worldTime % 24000L < 12000L;
    }

    // ---- listeners: events, sounds, particles ----

    public void addWorldAccess(Renderer2 listener) {
        this.listeners.add(listener);
    }

    public void removeWorldAccess(Renderer2 listener) {
        this.listeners.remove(listener);
    }

    /** Tells the listeners that the block at the position must be drawn again. */
    public void markBlockForUpdate(BlockPos2 pos) {
        for (Renderer2 listener : this.listeners) {
            listener.markBlockForUpdate(pos);
        }
    }

    /** An event with a type and data at the position (a door sound, block break particles). */
    public void playEvent(Player2 except, int type, BlockPos2 pos, int data) {
        for (Renderer2 listener : this.listeners) {
            listener.playEvent(except, type, pos, data);
        }
    }

    public void worldEvent(int type, BlockPos2 pos, int data) {
        this.playEvent(type, pos, data);
    }

    public void playEvent(int type, BlockPos2 pos, int data) {
        this.playEvent(null, type, pos, data);
    }

    public void playAuxSFX(int type, BlockPos2 pos, int data) {
        this.playEvent(type, pos, data);
    }

    public void sendWorldEvent(int type, BlockPos2 pos, int data) {
        this.playEvent(type, pos, data);
    }

    /** Tells the listeners that the collector picked the item up (the client shows it flying over). */
    public void onItemPickup(Entity3 item, Entity3 collector) {
        for (Renderer2 listener : this.listeners) {
            listener.onItemPickup(item, collector);
        }
    }

    public void playSound(double x, double y, double z, String sound, float volume, float pitch) {
        for (Renderer2 listener : this.listeners) {
            listener.playSound(sound, x, y, z, volume, pitch);
        }
    }

    /**
     * An explosion of the strength (its radius in blocks) at the point, set off by the entity (or by
     * none): with breakBlocks it breaks the breakable blocks within the radius; it hurts the living
     * near by up to 7 per block of radius.
     */
    public void createExplosion(Entity3 exploder, double x, double y, double z, float strength, boolean breakBlocks) {
        // A client world does nothing: no blocks broken, no damage and no sound.
        if (this.isRemote) {
            return;
        }
        // The radius truncates: strength 2.9 breaks blocks within 2.
        int radius = (int) strength;
        BlockPos2 centre = new BlockPos2(x, y, z);
        if (breakBlocks) {
            for (BlockPos2 pos : BlockPos2.getAllInBox(centre.add(-radius, -radius, -radius), centre.add(radius, radius, radius))) {
                // Air and blocks with negative hardness are left in place.
                if (pos.distanceSq(centre) <= radius * radius && !this.isAirBlock(pos)
                        && this.getBlockState(pos).getStorage().getBlockHardness(this, pos) >= 0.0F) {
                    this.destroyBlock(pos, true);
                }
            }
        }
        // Entities are reached at twice the strength. With strength 4 the reach is 8, and an
        // entity 2 away has closeness 0.75 and takes 0.75 * 7 * 8 + 1 = 43.
        double reach = strength * 2.0;
        for (Entity2 entity : this.getEntitiesWithinAABB(Entity2.class, new BoundingBox(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach))) {
            double closeness = 1.0 - Math.sqrt(entity.getDistanceSq(x, y, z)) / reach;
            if (closeness > 0.0) {
                entity.attackEntityFrom(DamageSource.causeDamage("explosion", exploder), (float) (closeness * 7.0 * reach + 1.0));
            }
        }
        this.playSound(x, y, z, "random.explode", 4.0F, 1.0F);
    }

    public void playSoundAtEntity(Entity3 entity, String sound, float volume, float pitch) {
        this.playSound(entity.posX, entity.posY, entity.posZ, sound, volume, pitch);
    }

    public void spawnParticle(int particleId, boolean ignoreRange, double x, double y, double z, double speedX,
            double speedY, double speedZ, int... params) {
        for (Renderer2 listener : this.listeners) {
            listener.spawnParticle(particleId, ignoreRange, x, y, z, speedX, speedY, speedZ, params);
        }
    }

    public void spawnParticle(int particleId, double x, double y, double z, double speedX, double speedY,
            double speedZ, int... params) {
        this.spawnParticle(particleId, false, x, y, z, speedX, speedY, speedZ, params);
    }

    /** A particle of the kind, as the particle files spawn it. */
    public void spawnParticle(ParticleType type, double x, double y, double z, double speedX, double speedY,
            double speedZ, int... params) {
        this.spawnParticle(type.getParticleID(), false, x, y, z, speedX, speedY, speedZ, params);
    }

    public void addParticle(ParticleType type, double x, double y, double z, double speedX, double speedY,
            double speedZ, int... params) {
        this.spawnParticle(type, x, y, z, speedX, speedY, speedZ, params);
    }

    // ---- light, sky, weather, biome ----

    @Override
    public int getLightLevel(BlockPos2 pos, int minBlockLight) {
        // Light is packed: sky from bit 20, block from bit 4. Sky 15 and block 7 give 0xF00070.
        int sky = this.canSeeSky(pos) ? 15 : 0;
        int block = Math.max(this.getBlockState(pos).getStorage().getLightLevel(this.getBlockState(pos)),
                minBlockLight);
        return sky << 20 | block << 4;
    }

    /** Whether no block above the position stops the sky. */
    @Override
    public boolean canSeeSky(BlockPos2 pos) {
        // getTopY is the position above the highest block, so any position at or above it sees the
        // sky.
        return pos.getY() >= this.getTopY(pos).getY();
    }

    /** Open to the sky (the ground navigator's name). */
    public boolean isOpen(BlockPos2 pos) {
        return this.canSeeSky(pos);
    }

    public int getLightLevel(BlockPos2 pos) {
        return this.getLight(pos);
    }

    public DataContainer getDataAt(BlockPos2 pos) {
        return this.getBlockState(pos);
    }

    /** The light at the position, 0-15: the sky's (15 by day, 4 by night, where the sky is seen) or the block's. */
    public int getLight(BlockPos2 pos) {
        // Open sky at night gives 4 unless the block emits more. Under a roof, only the block's
        // own light counts.
        int sky = this.canSeeSky(pos) ? (this.isDaytime() ? 15 : 4) : 0;
        return Math.max(sky, this.getBlockState(pos).getStorage().getLightLevel(this.getBlockState(pos)));
    }

    /** The light at the position from 0 to 1. */
    public float getBrightness(BlockPos2 pos) {
        // A light of 15 maps to 1.0, and 4 maps to about 0.27.
        return this.getLight(pos) / 15.0F;
    }

    @Override
    public boolean isRaining() {
        return this.raining;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    /** The biome source's biome of the column where the world has one, else the world's one biome. */
    @Override
    public Biome getBiome(BlockPos2 pos) {
        // The biome source wins whenever the provider has one. Otherwise the single biome from
        // setBiome applies.
        if (this.provider != null && this.provider.getBiomeSource() != null) {
            return this.provider.getBiomeSource().getBiome(pos);
        }
        return this.biome;
    }

    public void setBiome(Biome biome) {
        this.biome = biome;
    }

    /** A block update waiting for its tick; earlier time first, then the order they were asked for. */
    private static final class ScheduledUpdate implements Comparable<ScheduledUpdate> {
        final BlockPos2 pos;
        final BlockState2 block;
        final long time;
        final long order;
        /**
         * Not final: it is set after construction, before the update enters the queue. Changing it
         * while the update is queued breaks the heap order.
         */
        int priority;

        ScheduledUpdate(BlockPos2 pos, BlockState2 block, long time, long order) {
            this.pos = pos;
            this.block = block;
            this.time = time;
            this.order = order;
        }

        @Override
        public int compareTo(ScheduledUpdate other) {
            // Updates order by due time, then lower priority, then schedule order, so same-tick,
            // same-priority updates run first in, first out.
            return this.time != other.time ? Long.compare(this.time, other.time)
                    : this.priority != other.priority ? Integer.compare(this.priority, other.priority)
                    : Long.compare(this.order, other.order);
        }
    }
}
