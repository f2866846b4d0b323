import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.google.common.base.Predicate;

/**
 * A chunk column: 16 by 16 blocks across the full height, in sixteen {@link BlockStorage} sections
 * made when first written, with the tile entities of its blocks.
 */
public class BlockState implements WorldRegion {

    private final World2 world;
    public final int posX;
    public final int posZ;
    /**
     * Sixteen sections of sixteen levels cover y 0 to 255; a position's section index is y >> 4.
     */
    private final BlockStorage[] sections = new BlockStorage[16];
    private final Map<BlockPos2, TileEntity> tileEntities = new HashMap<>();
    private boolean modified;

    public BlockState(World2 world, int x, int z) {
        this.world = world;
        this.posX = x;
        this.posZ = z;
    }

    public World2 getWorld() {
        return this.world;
    }

    public BlockStorage[] getSections() {
        return this.sections;
    }

    /** The state at the position (only the low four bits of x and z count); air outside the height. */
    public DataContainer getState(BlockPos2 pos) {
        int y = pos.getY();
        // A y below 0 or past the top section reads as air and never throws.
        if (y >= 0 && y >> 4 < this.sections.length) {
            BlockStorage section = this.sections[y >> 4];
            if (section != null) {
                // Only the low four bits of x and z count, so world coordinates work: x = 35 reads
                // local x 3.
                return section.getBlock(pos.getX() & 15, y & 15, pos.getZ() & 15);
            }
        }
        return Blocks.air.getDefaultState();
    }

    public BlockState2 getBlockState(BlockPos2 pos) {
        return this.getState(pos).getStorage();
    }

    /**
     * Sets the state at the position and gives the state it replaced, or null when nothing changed or
     * the position is outside the height.
     */
    public DataContainer setState(BlockPos2 pos, DataContainer state) {
        int y = pos.getY();
        if (y < 0 || y >> 4 >= this.sections.length) {
            return null;
        }
        DataContainer old = this.getState(pos);
        // States are shared instances, so identity means no change: nothing is written or marked
        // modified.
        if (old == state) {
            return null;
        }
        BlockStorage section = this.sections[y >> 4];
        if (section == null) {
            // Air into a missing section writes nothing and returns null, as the position already
            // reads as air.
            if (state.getStorage() == Blocks.air) {
                return null;
            }
            // y >> 4 << 4 is the section's base y: y = 37 gives section 2 with base 32.
            section = this.sections[y >> 4] = new BlockStorage(y >> 4 << 4, true);
        }
        section.setBlock(pos.getX() & 15, y & 15, pos.getZ() & 15, state);
        // The tile entity goes only when the block changes; another state of the same block keeps
        // it.
        if (old.getStorage() != state.getStorage()) {
            this.removeTileEntity(pos);
        }
        this.modified = true;
        return old;
    }

    public int getLightOpacity(BlockPos2 pos) {
        return this.getBlockState(pos).getLightOpacity();
    }

    public int getLightValue(BlockPos2 pos) {
        return this.getBlockState(pos).getLightLevel(this.getState(pos));
    }

    /** The y above the highest non-air block of the column at the position's x and z. */
    public int getTopY(int x, int z) {
        for (int i = this.sections.length - 1; i >= 0; --i) {
            BlockStorage section = this.sections[i];
            // Sections for which hasFullBlocks() is true are skipped like missing ones, as also in
            // canSpawnAt and tickBlocks.
            if (section == null || section.hasFullBlocks()) {
                continue;
            }
            for (int y = 15; y >= 0; --y) {
                if (section.getBlockState(x & 15, y, z & 15) != Blocks.air) {
                    // One above the block found: section 2 with local y 5 gives 32 + 5 + 1 = 38.
                    return (i << 4) + y + 1;
                }
            }
        }
        // 0 when no section holds a non-air block in the column.
        return 0;
    }

    public TileEntity getTileEntity(BlockPos2 pos) {
        TileEntity tile = this.tileEntities.get(pos);
        // An invalidated tile entity is dropped from the map on read and reads as none.
        if (tile != null && tile.isInvalid()) {
            this.tileEntities.remove(pos);
            return null;
        }
        return tile;
    }

    public void setTileEntity(BlockPos2 pos, TileEntity tile) {
        // World and position are set and the tile validated before it enters the map.
        tile.setWorld(this.world);
        tile.setPos(pos);
        tile.validate();
        TileEntity old = this.tileEntities.put(pos, tile);
        // Putting the same tile again must not invalidate it.
        if (old != null && old != tile) {
            old.invalidate();
        }
    }

    public void removeTileEntity(BlockPos2 pos) {
        TileEntity tile = this.tileEntities.remove(pos);
        if (tile != null) {
            tile.invalidate();
        }
    }

    public boolean isModified() {
        return this.modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    // ---- height map, light, entities, ticks (the world's chunk column) ----

    /** When {@link #createTileEntity} looks for a tile entity. */
    public enum ChunkHolder {
        IMMEDIATE,
        QUEUED,
        CHECK
    }

    /**
     * Index is z << 4 | x: x = 3, z = 2 gives 35.
     */
    private final int[] heightMap = new int[256];
    private final List<Entity3> entities = new ArrayList<>();
    private long inhabitedTime;
    private long lastSaveTime;
    private boolean populated;

    /** Whether the generator's decorations were added. */
    public boolean isPopulated() {
        return this.populated;
    }

    public void setPopulated(boolean populated) {
        this.populated = populated;
    }

    /** Whether the column is the one at the chunk coordinates. */
    public boolean canCoordinateBeSpawn(int x, int z) {
        return x == this.posX && z == this.posZ;
    }

    /** The height map: the y above the highest block that stops light in the column (x, z low four bits). */
    public int getLightLevel(int x, int z) {
        return this.heightMap[(z & 15) << 4 | x & 15];
    }

    /** Makes the height map again from the blocks. */
    public void updateLighting() {
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                this.heightMap[z << 4 | x] = 0;
                // Scans down from the top; a column with no light-stopping block keeps height 0.
                for (int y = HEIGHT_LIMIT - 1; y >= 0; --y) {
                    if (this.getLightOpacity(new BlockPos2(x, y, z)) > 0) {
                        this.heightMap[z << 4 | x] = y + 1;
                        break;
                    }
                }
            }
        }
    }

    /** Moves the column's height after the block at the position changed; gives the old height. */
    public int updateHeight(BlockPos2 pos) {
        int index = (pos.getZ() & 15) << 4 | pos.getX() & 15;
        int old = this.heightMap[index];
        // A light-stopping block can only raise the height, to one above itself.
        if (this.getLightOpacity(pos) > 0) {
            this.heightMap[index] = Math.max(old, pos.getY() + 1);
        } else if (pos.getY() + 1 == old) {
            int y = pos.getY();
            // Walks down to the first light-stopping block; the height ends one above it, or at 0.
            while (y > 0 && this.getLightOpacity(new BlockPos2(pos.getX(), y - 1, pos.getZ())) == 0) {
                --y;
            }
            this.heightMap[index] = y;
        }
        return old;
    }

    /** Sky light of every column straight down from the sky: 15 above the height map, then less by each block's opacity. */
    public void updateSkylight() {
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                int light = 15;
                for (int y = HEIGHT_LIMIT - 1; y >= 0; --y) {
                    BlockPos2 pos = new BlockPos2(x, y, z);
                    // Above the height map light stays 15; below it each block takes its opacity,
                    // at least 1: 15, 14, 13 through clear blocks, 0 after an opaque one.
                    if (y < this.getLightLevel(x, z)) {
                        light = Math.max(0, light - Math.max(1, this.getLightOpacity(pos)));
                    }
                    // Levels with no section store nothing; getHeight derives their value instead.
                    if (this.sections[y >> 4] != null) {
                        this.sections[y >> 4].setSkyLight(x, y & 15, z, light);
                    }
                }
            }
        }
    }

    private static final int HEIGHT_LIMIT = 256;

    /** The stored light of the kind at the position; where no section is stored, sky light is 15 open to the sky. */
    public int getHeight(ChunkData type, BlockPos2 pos) {
        int y = pos.getY();
        if (y < 0 || y >= HEIGHT_LIMIT) {
            // Outside 0 to 255 the kind's default value comes back.
            return type.defaultLightValue;
        }
        BlockStorage section = this.sections[y >> 4];
        if (section == null) {
            // Without a section, sky light is the default only where the column sees the sky;
            // block light is 0.
            return type == ChunkData.SKY && this.canSeeSky(pos) ? type.defaultLightValue : 0;
        }
        return type == ChunkData.SKY ? section.getSkyLight(pos.getX() & 15, y & 15, pos.getZ() & 15)
                : section.getBlockLight(pos.getX() & 15, y & 15, pos.getZ() & 15);
    }

    public int getLightFor(ChunkData type, BlockPos2 pos) {
        return this.getHeight(type, pos);
    }

    /** Stores the light of the kind at the position, making its section (lit from the sky above the height map) if needed. */
    public void setHeight(ChunkData type, BlockPos2 pos, int value) {
        int y = pos.getY();
        if (y < 0 || y >= HEIGHT_LIMIT) {
            return;
        }
        BlockStorage section = this.sections[y >> 4];
        if (section == null) {
            // A new section is first filled with sky light above the height map, so reads there
            // still give 15.
            section = this.sections[y >> 4] = new BlockStorage(y >> 4 << 4, true);
            this.fillSkyLight(section);
        }
        if (type == ChunkData.SKY) {
            section.setSkyLight(pos.getX() & 15, y & 15, pos.getZ() & 15, value);
        } else {
            section.setBlockLight(pos.getX() & 15, y & 15, pos.getZ() & 15, value);
        }
        this.modified = true;
    }

    public void setLightFor(ChunkData type, BlockPos2 pos, int value) {
        this.setHeight(type, pos, value);
    }

    /** Sets sky light 15 in a new section wherever it lies above the height map. */
    public void fillSkyLight(BlockStorage section) {
        // i packs x in bits 0-3, z in bits 4-7 and y in bits 8-11: i = 0x123 is x 3, z 2, y 1.
        for (int i = 0; i < 4096; ++i) {
            int x = i & 15;
            int z = i >> 4 & 15;
            int y = i >> 8;
            // Compares world y, the section base plus local y, with the column's height.
            if (section.getSectionIndex() + y >= this.getLightLevel(x, z)) {
                section.setSkyLight(x, y, z, 15);
            }
        }
    }

    /** Sky light less the amount, or the block light when brighter. */
    public int getLightLevel(BlockPos2 pos, int amount) {
        // Sky can drop below 0 after the subtraction; the max with block light floors it: sky 15,
        // amount 11, block 7 gives 7.
        int sky = this.getHeight(ChunkData.SKY, pos) - amount;
        return Math.max(sky, this.getHeight(ChunkData.BLOCK, pos));
    }

    /** The column's test of a position: whether it sees the sky. */
    @Override
    public boolean test(BlockPos2 pos) {
        return this.canSeeSky(pos);
    }

    public boolean canSeeSky(BlockPos2 pos) {
        // A position at or above the height sees the sky; the level at the height is the first
        // clear one.
        return pos.getY() >= this.getLightLevel(pos.getX(), pos.getZ());
    }

    /** Whether the column is the empty one that stands in for chunks out of reach. */
    public boolean hasSkylight() {
        // Always false for this class.
        return false;
    }

    /** Whether every section between the two heights is missing or holds only air. */
    public boolean canSpawnAt(int fromY, int toY) {
        // Starts at the section base of fromY, clamped to 0, and stops past toY, clamped to 255:
        // fromY 37, toY 70 checks the sections at 32, 48 and 64.
        for (int y = Math.max(0, fromY) >> 4 << 4; y <= Math.min(HEIGHT_LIMIT - 1, toY); y += 16) {
            BlockStorage section = this.sections[y >> 4];
            if (section != null && !section.hasFullBlocks()) {
                return false;
            }
        }
        return true;
    }

    public boolean isEmptyBetween(int fromY, int toY) {
        return this.canSpawnAt(fromY, toY);
    }

    /** The tile entity at the position; blocks make their own when placed, so every kind only looks. */
    public TileEntity createTileEntity(BlockPos2 pos, ChunkHolder holder) {
        // The holder is ignored; nothing is created here.
        return this.getTileEntity(pos);
    }

    public TileEntity getTileEntity(BlockPos2 pos, ChunkHolder holder) {
        return this.createTileEntity(pos, holder);
    }

    public void addTileEntity(TileEntity tile) {
        this.setTileEntity(tile.getPos(), tile);
    }

    public Map<BlockPos2, TileEntity> getTileEntityMap() {
        // The live map: changes made through it skip validation and invalidation.
        return this.tileEntities;
    }

    public void onEntityAdded(Entity3 entity) {
        this.entities.add(entity);
    }

    public void onEntityRemoved(Entity3 entity) {
        this.entities.remove(entity);
    }

    /** Removes the entity from the column's list (the index is the section it stood in). */
    public void onEntityUpdate(Entity3 entity, int section) {
        // The section argument is not used.
        this.entities.remove(entity);
    }

    public List<Entity3> getEntities() {
        // The live list, not a copy.
        return this.entities;
    }

    /** Unloading: the column's tile entities are invalidated and its entities leave the world. */
    public void unloadEntities() {
        for (TileEntity tile : this.tileEntities.values()) {
            tile.invalidate();
        }
        // The entities leave the world's list but stay in this column's list; the tile map is kept
        // as well.
        this.world.loadedEntityList.removeAll(this.entities);
    }

    /** Random block ticks: three random positions of every section that holds blocks. */
    public void tickBlocks() {
        Random random = this.world.rand;
        for (BlockStorage section : this.sections) {
            if (section == null || section.hasFullBlocks()) {
                continue;
            }
            for (int i = 0; i < 3; ++i) {
                // r uses the same packing as fillSkyLight: x in bits 0-3, z in bits 4-7, y in bits
                // 8-11.
                int r = random.nextInt(4096);
                DataContainer state = section.getBlock(r & 15, r >> 8, r >> 4 & 15);
                if (state.getStorage().getTickRandomly()) {
                    // Chunk coordinate << 4 | local gives the world coordinate, negatives too:
                    // posX -1 with local 5 gives -16 | 5 = -11.
                    BlockPos2 pos = new BlockPos2(this.posX << 4 | r & 15, section.getSectionIndex() + (r >> 8),
                            this.posZ << 4 | r >> 4 & 15);
                    state.getStorage().randomTick(this.world, pos, state, random);
                }
            }
        }
    }

    /** One tick with the column loaded: the time players spent near it grows. */
    public void tick() {
        ++this.inhabitedTime;
    }

    public long getInhabitedTime() {
        return this.inhabitedTime;
    }

    public void setInhabitedTime(long inhabitedTime) {
        this.inhabitedTime = inhabitedTime;
    }

    /** The entities other than the one given whose boxes meet the box and that the filter (if any) accepts. */
    public void getEntitiesInAABB(Entity3 except, BoundingBox box, List found, Predicate filter) {
        for (Entity3 entity : this.entities) {
            if (entity != except && entity.getBoundingBox().intersects(box) && (filter == null || filter.apply(entity))) {
                found.add(entity);
            }
        }
    }

    public void getEntitiesOfType(Class type, BoundingBox box, List found, Predicate filter) {
        for (Entity3 entity : this.entities) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box) && (filter == null || filter.apply(entity))) {
                found.add(entity);
            }
        }
    }

    /** Whether the column must be saved: it changed, or (when asked) it holds entities and was not saved for 600 ticks. */
    public boolean canSleep(boolean all) {
        // The 600-tick rule applies only when asked and only to a column holding entities.
        if (all && !this.entities.isEmpty() && this.world.getTotalWorldTime() >= this.lastSaveTime + 600L) {
            return true;
        }
        return this.modified;
    }

    public void setLastSaveTime(long time) {
        this.lastSaveTime = time;
    }

    /** A random whose seed comes from the world seed, the column's coordinates and the salt. */
    public Random createRandom(long salt) {
        // The int products wrap on overflow before widening, and ^ salt applies to the whole sum
        // as + binds tighter; the same seed, coordinates and salt always give the same sequence.
        return new Random(this.world.getSeed() + (long) (this.posX * this.posX * 4987142) + (long) (this.posX * 5947611)
                + (long) (this.posZ * this.posZ) * 4392871L + (long) (this.posZ * 389711) ^ salt);
    }
}
