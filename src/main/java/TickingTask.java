import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The server-side world, opened from its folder: its chunk columns come from a
 * {@link ServerChunkProvider} (saved region files, else the dimension's generator), sky and block
 * light are stored in the columns and spread again when a block changes, and each tick runs the
 * scheduled block updates, block events, random block ticks, entities, queued tasks, the time of
 * day and the weather.
 */
public class TickingTask extends World implements LoadableWorld {

    private final SaveHandler saveHandler;
    private final ServerChunkProvider chunkProvider;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    /**
     * The column each non-player entity is recorded in, keyed by identity. Players are never put
     * here.
     */
    private final Map<Entity3, BlockState> entityChunks = new IdentityHashMap<>();
    private boolean open = true;
    private final EntityTracker entityTracker = new EntityTracker();
    private final PlayerManager playerManager = new PlayerManager();
    /** The commands that senders in this world run (the server's); null for the client's local world. */
    private CommandManager commandManager;

    public TickingTask(SaveHandler saveHandler, DataSource info, int dimension) {
        super(info.getSeed(), false);
        this.saveHandler = saveHandler;
        this.setInfo(info);
        this.setDimension(info.getDimensionType());
        this.setTotalWorldTime(info.getStartTime());
        this.setWorldTime(info.getEndTime());
        this.setRaining(info.isSelected());
        // The provider must exist before the chunk provider, which takes its chunk loader and
        // generator from it.
        this.provider = WorldProvider.createProvider(dimension);
        this.provider.setWorld(this);
        this.chunkProvider = new ServerChunkProvider(this, saveHandler.getChunkLoader(this.provider),
                this.provider.createChunkGenerator());
    }

    /**
     * Opens the world in the folder: its level data when saved, else new level data with the
     * settings (the spawn is then put on land near the origin).
     */
    public static TickingTask open(SaveHandler saveHandler, ModeSettings settings) {
        DataSource info = saveHandler.loadWorldInfo();
        boolean created = info == null;
        if (created) {
            info = new DataSource(settings, saveHandler.getWorldDirectory().getName());
        }
        TickingTask world = new TickingTask(saveHandler, info, 0);
        if (created) {
            // On the ground: the origin's top, else the top of a column within 256 blocks whose biome lies
            // above the sea, tried again while the top is a liquid.
            List<Biome> land = new ArrayList<>();
            // Every biome id from 0 to 255 whose minHeight is not below zero counts as land.
            for (int id = 0; id < 256; ++id) {
                Biome biome = Biome.getBiome(id);
                if (biome != null && biome.minHeight >= 0.0F) {
                    land.add(biome);
                }
            }
            // Seeded with the world seed, so the same seed picks the same spawn.
            java.util.Random random = new java.util.Random(world.getSeed());
            BlockPos2 spawn = world.getTopY(new BlockPos2(0, 0, 0));
            // Retries at most 20 times, and only while the block under the top is a liquid. After
            // the last try the spawn may still be over liquid.
            for (int tries = 0; tries < 20 && world.getBlockState(spawn.down()).getStorage().getMaterial().isLiquid(); ++tries) {
                BlockPos2 found = world.provider.getBiomeSource().findBiomePosition(0, 0, 256, land, random);
                if (found == null) {
                    break;
                }
                spawn = world.getTopY(found);
            }
            info.setSpawn(spawn);
            info.setActive(true);
            // Saved at once, so the next open reads this level data rather than creating new data.
            world.saveLevel();
        }
        return world;
    }

    /** Opens the world in the folder; a new one gets the default terrain and a random seed. */
    public static TickingTask open(SaveHandler saveHandler) {
        // Each call draws a new seed.
        return open(saveHandler, new ModeSettings(new java.util.Random().nextLong(), ModeType.SURVIVAL, true, false,
                DimensionType.CLEAR));
    }

    public CommandManager getCommandManager() {
        return this.commandManager;
    }

    public void setCommandManager(CommandManager commandManager) {
        this.commandManager = commandManager;
    }

    /** The entities whose state goes out to the players. */
    public EntityTracker getEntityTracker() {
        return this.entityTracker;
    }

    /** What forgets a removed entity: the scoreboard drops its scores and team place. */
    public Scoreboard getEntityRemovalHandler() {
        return this.getScoreboard();
    }

    /** The blocks changed for the players watching them. */
    public PlayerManager getPlayerManager() {
        return this.playerManager;
    }

    /** The entities tracked for the players: added when they enter the world, dropped when they leave. */
    public static class EntityTracker {
        private final java.util.Set<Entity3> tracked = java.util.Collections.newSetFromMap(new IdentityHashMap<>());

        public void trackEntity(Entity3 entity) {
            this.tracked.add(entity);
        }

        public void untrackEntity(Entity3 entity) {
            this.tracked.remove(entity);
        }

        public boolean isTracked(Entity3 entity) {
            return this.tracked.contains(entity);
        }
    }

    /**
     * The positions whose blocks changed in the current tick; the first commit holds no block change
     * packet, so they are not sent and are forgotten at the end of the tick.
     */
    public static class PlayerManager {
        private final java.util.Set<BlockPos2> changed = new java.util.HashSet<>();

        public void markBlockForUpdate(BlockPos2 pos) {
            this.changed.add(pos);
        }

        public java.util.Set<BlockPos2> getChangedBlocks() {
            return this.changed;
        }
    }

    public ServerChunkProvider getChunkProvider() {
        return this.chunkProvider;
    }

    public BlockPos2 getSpawnPoint() {
        DataSource info = this.getInfo();
        return new BlockPos2(info.getCapacity(), info.getLevel(), info.getPriority());
    }

    @Override
    public BlockState getChunk(int chunkX, int chunkZ) {
        return this.chunkProvider.getBlockAt(chunkX, chunkZ);
    }

    @Override
    public boolean isChunkLoaded(int chunkX, int chunkZ) {
        return this.chunkProvider.isInBounds(chunkX, chunkZ);
    }

    @Override
    public boolean isLoaded() {
        return this.open;
    }

    /** Runs the task on the world's thread at its next tick. */
    public void scheduleTask(Runnable task) {
        // The concurrent queue lets other threads add tasks while the world thread drains it.
        this.tasks.add(task);
    }

    /**
     * One tick: scheduled updates, block events and entities (as every world), then the time of day
     * and weather, each loaded column's tick and random block ticks, the queued tasks, and the
     * unloading of dropped columns (and of the biome cache's stale chunks).
     */
    @Override
    public void tick() {
        super.tick();
        this.setWorldTime(this.getWorldTime() + 1L);
        this.updateWeather();
        for (BlockState chunk : this.chunkProvider.getLoadedChunks()) {
            chunk.tick();
            chunk.tickBlocks();
        }
        Runnable task;
        // Polls until the queue is empty, so a task added by a running task also runs in this
        // tick.
        while ((task = this.tasks.poll()) != null) {
            task.run();
        }
        // Runs after the tasks, so entities they spawn or move are put in the right column in the
        // same tick.
        this.updateEntityChunks();
        // Changes are only kept for the current tick and are cleared without being sent.
        this.playerManager.changed.clear();
        this.provider.getBiomeSource().cleanupCache();
        this.chunkProvider.isRemote();
    }

    /**
     * Counts down the ticks until the rain and the thunder change; at zero each turns over and a
     * new count is drawn (half a day to a day of rain, half a day to a week without).
     */
    private void updateWeather() {
        if (this.provider.hasNoSky()) {
            return;
        }
        DataSource info = this.getInfo();
        int thunder = info.getCount();
        if (thunder <= 0) {
            // The count is redrawn on the tick after it reached zero. When enabled it is 3600 to
            // 15599 ticks, else 12000 to 179999.
            info.setCount(info.isEnabled() ? this.rand.nextInt(12000) + 3600 : this.rand.nextInt(168000) + 12000);
        } else {
            info.setCount(--thunder);
            // Only the step from 1 to 0 flips the state.
            if (thunder == 0) {
                info.setFocused(!info.isEnabled());
            }
        }
        int rain = info.getColor();
        if (rain <= 0) {
            // Raining gives 12000 to 23999 ticks, dry gives 12000 to 179999.
            info.setIndex(info.isSelected() ? this.rand.nextInt(12000) + 12000 : this.rand.nextInt(168000) + 12000);
        } else {
            info.setIndex(--rain);
            if (rain == 0) {
                info.setSelected(!info.isSelected());
            }
        }
        // The world's rain follows the level data on every tick.
        this.setRaining(info.isSelected());
    }

    // ---- entities in their columns ----

    @Override
    public boolean spawnEntity(Entity3 entity) {
        if (!super.spawnEntity(entity)) {
            return false;
        }
        if (entity instanceof Player2) {
            // Players go to the save handler and are kept out of the column map.
            this.saveHandler.createResult((Player2) entity);
        } else {
            BlockState chunk = this.getChunkFromBlockCoords(entity.getPosition());
            chunk.onEntityAdded(entity);
            this.entityChunks.put(entity, chunk);
        }
        return true;
    }

    /** A player leaving the world has its data saved, as it was read when the player entered. */
    @Override
    public void removeEntity(Entity3 entity) {
        if (entity instanceof Player2) {
            this.saveHandler.render((Player2) entity);
        }
        super.removeEntity(entity);
    }

    /** Moves each entity into the column it stands in now; the dead leave their column. */
    private void updateEntityChunks() {
        // Iterates over a copy because entries are removed or replaced inside the loop.
        for (Entity3 entity : new ArrayList<>(this.entityChunks.keySet())) {
            BlockState old = this.entityChunks.get(entity);
            if (entity.isDead || !this.loadedEntityList.contains(entity)) {
                old.onEntityRemoved(entity);
                this.entityChunks.remove(entity);
                continue;
            }
            // Floor before the shift so negative positions land in the right column: x -0.5 floors
            // to -1 and gives column -1, while a plain cast would give 0.
            int x = (int) Math.floor(entity.posX) >> 4;
            int z = (int) Math.floor(entity.posZ) >> 4;
            // While the new column is not loaded, the entity stays recorded in its old one.
            if ((x != old.posX || z != old.posZ) && this.isChunkLoaded(x, z)) {
                old.onEntityRemoved(entity);
                BlockState chunk = this.getChunk(x, z);
                chunk.onEntityAdded(entity);
                this.entityChunks.put(entity, chunk);
            }
        }
    }

    // ---- loading around a position ----

    /** Where chunks are kept loaded around: the first player in the world, else the spawn. */
    public BlockPos2 getLoadCenter() {
        for (Entity3 entity : this.loadedEntityList) {
            if (entity instanceof Player2) {
                return entity.getPosition();
            }
        }
        return this.getSpawnPoint();
    }

    /** Loads every column within the radius (in chunks) of the position and drops the loaded ones beyond it. */
    public void updateLoadedChunks(BlockPos2 center, int radius) {
        // The shift floors negative blocks: block -1 is in chunk -1.
        int cx = center.getX() >> 4;
        int cz = center.getZ() >> 4;
        for (int x = cx - radius; x <= cx + radius; ++x) {
            for (int z = cz - radius; z <= cz + radius; ++z) {
                // Loads the column, or generates it, through the chunk provider.
                this.getChunk(x, z);
            }
        }
        for (BlockState chunk : this.chunkProvider.getLoadedChunks()) {
            // Columns are dropped only beyond radius + 1. With radius 2, a column 3 away stays
            // loaded and one 4 away is dropped, so a column at the edge is not dropped and loaded
            // again over and over.
            if (Math.abs(chunk.posX - cx) > radius + 1 || Math.abs(chunk.posZ - cz) > radius + 1) {
                this.chunkProvider.dropChunk(chunk.posX, chunk.posZ);
            }
        }
    }

    // ---- saving ----

    /** Writes the level data (with the times) to level.dat. */
    public void saveLevel() {
        DataSource info = this.getInfo();
        // The live times are copied into the level data first, or the saved file would hold the
        // times it was opened with.
        info.setStartTime(this.getTotalWorldTime());
        info.setEndTime(this.getWorldTime());
        this.saveHandler.saveWorldInfo(info);
    }

    /** Saves the level data and the changed columns (with {@code all}, every column that needs it). */
    public void saveAllChunks(boolean all) {
        this.saveLevel();
        this.chunkProvider.canUseTool(all, null);
    }

    /** Saves the players' data, the level data and every column, then closes the region files. */
    public void close() {
        // Players are saved before the columns and region files are closed.
        for (Entity3 entity : this.loadedEntityList) {
            if (entity instanceof Player2) {
                this.saveHandler.render((Player2) entity);
            }
        }
        this.saveAllChunks(true);
        this.chunkProvider.tick();
        // After this, isLoaded reports false.
        this.open = false;
    }

    // ---- light ----

    @Override
    public int getLightLevel(BlockPos2 pos, int minBlockLight) {
        // Packed as sky light << 20 and block light << 4, with block light raised to at least
        // minBlockLight. Sky 15 and block 7 give 0xF00070.
        return this.getLightFor(ChunkData.SKY, pos) << 20
                | Math.max(this.getLightFor(ChunkData.BLOCK, pos), minBlockLight) << 4;
    }

    @Override
    public boolean canSeeSky(BlockPos2 pos) {
        return this.getChunkFromBlockCoords(pos).canSeeSky(pos);
    }

    /** Sets the block; when it changed, the column's height moves and both kinds of light spread again. */
    @Override
    public boolean setBlockState(BlockPos2 pos, DataContainer state, int flags) {
        if (!isValid(pos)) {
            return false;
        }
        BlockState chunk = this.getChunkFromBlockCoords(pos);
        // Checked before the set: a section that did not exist yet has its sky light filled once
        // the set creates it.
        boolean newSection = chunk.getSections()[pos.getY() >> 4] == null;
        // Read before the set, so the old opacity and light can be compared with the new ones.
        DataContainer old = this.getBlockState(pos);
        if (!super.setBlockState(pos, state, flags)) {
            return false;
        }
        BlockStorage section = chunk.getSections()[pos.getY() >> 4];
        if (newSection && section != null) {
            chunk.fillSkyLight(section);
        }
        int oldHeight = chunk.updateHeight(pos);
        int newHeight = chunk.getLightLevel(pos.getX(), pos.getZ());
        // The light stays as it was when the height, the opacity and the light given are unchanged (flowing water).
        if (oldHeight == newHeight && old.getStorage().getLightOpacity() == state.getStorage().getLightOpacity()
                && old.getStorage().getLightLevel(old) == state.getStorage().getLightLevel(state)) {
            return true;
        }
        List<BlockPos2> column = new ArrayList<>();
        column.add(pos);
        // Every height between the old and the new top is relit for sky light. A top moving from
        // 64 to 70 adds y 64 to 69 to the position itself.
        for (int y = Math.min(oldHeight, newHeight); y < Math.max(oldHeight, newHeight); ++y) {
            if (y != pos.getY()) {
                column.add(new BlockPos2(pos.getX(), y, pos.getZ()));
            }
        }
        if (!this.provider.hasNoSky()) {
            this.checkLightFor(ChunkData.SKY, column);
        }
        // Block light changes only around the position itself.
        this.checkLightFor(ChunkData.BLOCK, List.of(pos));
        return true;
    }

    /** The light a position has of itself: open sky, or the light its block gives. */
    private int ownLight(ChunkData type, BlockPos2 pos) {
        if (type == ChunkData.SKY) {
            return this.getChunkFromBlockCoords(pos).canSeeSky(pos) ? 15 : 0;
        }
        DataContainer state = this.getBlockState(pos);
        return state.getStorage().getLightLevel(state);
    }

    private boolean inLoadedWorld(BlockPos2 pos) {
        // Positions outside the world or in unloaded columns are skipped, so relighting never
        // loads a column.
        return isValid(pos) && this.isChunkLoaded(pos.getX() >> 4, pos.getZ() >> 4);
    }

    /**
     * Spreads the light of the kind again after the positions changed: the light that came from
     * them is taken away (sky light of 15 straight down with it), then each position's own light
     * and the brighter light around the darkened area spread out again, less each block's opacity
     * (at least 1) a step; full sky light goes down through clear blocks without loss.
     */
    public void checkLightFor(ChunkData type, List<BlockPos2> changed) {
        ArrayDeque<BlockPos2> dark = new ArrayDeque<>();
        ArrayDeque<Integer> darkLevels = new ArrayDeque<>();
        ArrayDeque<BlockPos2> lit = new ArrayDeque<>();
        List<BlockPos2> removed = new ArrayList<>();
        // Each changed position starts dark, carrying the level it had.
        for (BlockPos2 pos : changed) {
            if (this.inLoadedWorld(pos)) {
                dark.add(pos);
                darkLevels.add(this.getLightFor(type, pos));
                this.setLightFor(type, pos, 0);
                removed.add(pos);
            }
        }
        while (!dark.isEmpty()) {
            BlockPos2 pos = dark.poll();
            int level = darkLevels.poll();
            for (Direction3 side : Direction3.values()) {
                BlockPos2 next = pos.offset(side);
                if (!this.inLoadedWorld(next)) {
                    continue;
                }
                int light = this.getLightFor(type, next);
                if (light == 0) {
                    continue;
                }
                // A dimmer neighbour drew its light from here and is darkened too, as is full sky
                // light straight below full sky light. An equal or brighter neighbour has another
                // source and later spreads light back.
                if (light < level || type == ChunkData.SKY && side == Direction3.DOWN && level == 15 && light == 15) {
                    this.setLightFor(type, next, 0);
                    dark.add(next);
                    darkLevels.add(light);
                    removed.add(next);
                } else {
                    lit.add(next);
                }
            }
        }
        // Darkened positions first take back their own light: open sky or the light their block
        // gives.
        for (BlockPos2 pos : removed) {
            int own = this.ownLight(type, pos);
            if (own > this.getLightFor(type, pos)) {
                this.setLightFor(type, pos, own);
                lit.add(pos);
            }
        }
        while (!lit.isEmpty()) {
            BlockPos2 pos = lit.poll();
            int level = this.getLightFor(type, pos);
            for (Direction3 side : Direction3.values()) {
                BlockPos2 next = pos.offset(side);
                if (!this.inLoadedWorld(next)) {
                    continue;
                }
                int opacity = this.getBlockState(next).getStorage().getLightOpacity();
                // Full sky light goes down through a block of opacity 0 without loss. Otherwise
                // each step costs the opacity, at least 1: from level 12, a block of opacity 3
                // gets 9 and air gets 11.
                int light = type == ChunkData.SKY && side == Direction3.DOWN && level == 15 && opacity == 0 ? 15
                        : level - Math.max(1, opacity);
                // Light is only ever raised, so the queue runs out.
                if (light > this.getLightFor(type, next)) {
                    this.setLightFor(type, next, light);
                    lit.add(next);
                }
            }
        }
    }
}
