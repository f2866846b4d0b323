import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The chunk loader: each chunk column is a compressed tag in the region file
 * {@code region/r.<x>.<z>.mca} of its 32 by 32 block of chunks under the world folder ("Level":
 * position, inhabited time, populated flag and the sections with their block ids and light).
 * Chunks are written at once, so nothing waits between ticks.
 */
public class RegionChunkLoader implements BoardListener {

    private final File regionDir;
    private final Map<File, Exporter> regions = new HashMap<>();

    public RegionChunkLoader(File worldDir) {
        this.regionDir = new File(worldDir, "region");
    }

    /**
     * Synchronized so that two threads asking for the same region get one Exporter and the map
     * stays consistent.
     */
    private synchronized Exporter region(int chunkX, int chunkZ) throws IOException {
        // The shift floors: chunk 33 is in region 1, chunk -1 in region -1, chunk -33 in region
        // -2.
        File file = new File(this.regionDir, "r." + (chunkX >> 5) + "." + (chunkZ >> 5) + ".mca");
        Exporter region = this.regions.get(file);
        if (region == null) {
            // The folder is made before the first file opens in it, as in a new world.
            this.regionDir.mkdirs();
            region = new Exporter(file);
            this.regions.put(file, region);
        }
        return region;
    }

    /** The saved chunk column, or null when it was never saved (or its data is damaged). */
    @Override
    public BlockState cellAt(World2 world, int x, int z) {
        try {
            DataInputStream in = this.region(x, z).getInputStream(x, z);
            // No stream means the chunk was never saved.
            if (in == null) {
                return null;
            }
            Collidable tag;
            // Closes the stream even when reading the tag fails.
            try (DataInputStream stream = in) {
                tag = TagIO.read(stream);
            }
            Collidable level = TagIO.getCompound(tag, "Level");
            // A tag stored under another position is refused, not moved.
            if (TagIO.getInt(level, "xPos") != x || TagIO.getInt(level, "zPos") != z) {
                LoggerFacade.logWarn("Chunk file at " + x + "," + z + " is in the wrong location", null);
                return null;
            }
            return readChunk(world, level);
        } catch (IOException | RuntimeException e) {
            LoggerFacade.logWarn("Could not load chunk " + x + "," + z, e);
            return null;
        }
    }

    /** Saves the chunk column into its region file. */
    @Override
    public void onCellAdded(World2 world, BlockState chunk) {
        Collidable tag = new Collidable();
        tag.add("Level", writeChunk(world, chunk));
        // The stream is closed whether or not the write succeeds; a failed save is only logged.
        try (DataOutputStream out = this.region(chunk.posX, chunk.posZ).getOutputStream(chunk.posX, chunk.posZ)) {
            TagIO.write(tag, out);
        } catch (IOException e) {
            LoggerFacade.logWarn("Could not save chunk " + chunk.posX + "," + chunk.posZ, e);
        }
    }

    /** No data beside the chunk tag is kept. */
    @Override
    public void onCellRemoved(World2 world, BlockState chunk) {
    }

    /** Writes are made at once, so none waits. */
    @Override
    public void reset() {
    }

    /** Closes the region files (they open again when a chunk is read or written). */
    @Override
    public synchronized void flush() {
        for (Exporter region : this.regions.values()) {
            try {
                region.close();
            } catch (IOException e) {
                LoggerFacade.logWarn("Could not close a region file", e);
            }
        }
        // Cleared so that the next read or write opens the file again.
        this.regions.clear();
    }

    static Collidable writeChunk(World2 world, BlockState chunk) {
        Collidable level = new Collidable();
        level.add("xPos", new IntProperty(chunk.posX));
        level.add("zPos", new IntProperty(chunk.posZ));
        level.add("LastUpdate", new LongValue(world.getTotalWorldTime()));
        level.add("InhabitedTime", new LongValue(chunk.getInhabitedTime()));
        level.add("TerrainPopulated", new ByteTag((byte) (chunk.isPopulated() ? 1 : 0)));
        JsonArray2 sections = new JsonArray2();
        for (BlockStorage section : chunk.getSections()) {
            if (section == null) {
                continue;
            }
            Collidable tag = new Collidable();
            // The section's base height over 16: base 48 is stored as Y 3.
            tag.add("Y", new ByteTag((byte) (section.getSectionIndex() >> 4)));
            char[] ids = section.getBlockIds();
            // Two bytes per id, high byte first: id 0x0123 becomes 0x01, 0x23.
            byte[] blocks = new byte[ids.length * 2];
            for (int i = 0; i < ids.length; ++i) {
                blocks[i * 2] = (byte) (ids[i] >> 8);
                blocks[i * 2 + 1] = (byte) ids[i];
            }
            tag.add("Blocks", new ByteArrayTag(blocks));
            // Copies, so the tag does not share arrays with the live section.
            tag.add("BlockLight", new ByteArrayTag(section.getBlockLightData().getData().clone()));
            tag.add("SkyLight", new ByteArrayTag(section.getSkyLightData().getData().clone()));
            sections.add(tag);
        }
        level.add("Sections", sections);
        return level;
    }

    static BlockState readChunk(World2 world, Collidable level) {
        BlockState chunk = new BlockState(world, TagIO.getInt(level, "xPos"), TagIO.getInt(level, "zPos"));
        chunk.setInhabitedTime(TagIO.getLong(level, "InhabitedTime"));
        chunk.setPopulated(TagIO.getBoolean(level, "TerrainPopulated"));
        JsonArray2 sections = TagIO.getList(level, "Sections");
        for (int i = 0; i < sections.size(); ++i) {
            Collidable tag = (Collidable) sections.get(i);
            int y = TagIO.getInt(tag, "Y");
            BlockStorage section = new BlockStorage(y << 4, true);
            byte[] blocks = TagIO.getByteArray(tag, "Blocks");
            char[] ids = new char[4096];
            // A short Blocks array leaves the remaining ids at 0.
            for (int j = 0; j < ids.length && j * 2 + 1 < blocks.length; ++j) {
                // The & 255 undoes sign extension: bytes -1, -1 give 0xFFFF, not a negative value.
                ids[j] = (char) ((blocks[j * 2] & 255) << 8 | blocks[j * 2 + 1] & 255);
            }
            section.setBlockIds(ids);
            section.setBlockLightData(new NibbleArray(TagIO.getByteArray(tag, "BlockLight")));
            section.setSkyLightData(new NibbleArray(TagIO.getByteArray(tag, "SkyLight")));
            section.recalculateCounts();
            // Slot Y & 15, e.g. Y 3 goes to slot 3. A later section with the same slot replaces an
            // earlier one.
            chunk.getSections()[y & 15] = section;
        }
        chunk.updateLighting();
        // Cleared after the lighting update, so the load itself does not count as a change.
        chunk.setModified(false);
        return chunk;
    }
}
