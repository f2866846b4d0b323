import java.util.List;

/**
 * Contains the block and light data for a 16x16x16 chunk section.
 *
 * <p>Block IDs are stored as {@code char} values in a flat array of 4096 entries.</p>
 */
public class BlockStorage {
    private static final String staticText;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // Each character is xored with 15 and a key that repeats every seven positions.
        while (index < length) {
            int key = index % 7;
            int mask = key == 0 ? 0x25 : key == 1 ? 0x3a : key == 2 ? 0x77 : key == 3 ? 0x5 : key == 4 ? 0x6e : key == 5 ? 0x7f : 0x5;
            chars[index] = (char) (chars[index] ^ (0xf ^ mask));
            index++;
        }
        staticText = new String(chars).intern();
    }

    /** Index of this section, as passed to the constructor. */
    private final int sectionIndex;

    /** Running count of non-air blocks, used by {@link #hasFullBlocks()}. */
    private int fullCount;

    /** Running count of non-air blocks whose state reports {@code isFull()}, used by {@link #hasLight()}. */
    private int lightCount;

    /**
     * Flat array of block IDs for all 4096 positions in this section.
     * Index formula: {@code (y << 8) | (z << 4) | x}.
     */
    private char[] blockIds;

    /** Sky light values for this section. */
    private NibbleArray skyLightData;

    /** Block light values for this section. */
    private NibbleArray blockLightData;

    /**
     * Creates a new block storage for a 16x16x16 chunk section.
     *
     * @param sectionIndex the index of this section
     * @param hasSky       if {@code true}, the sky light data is allocated as well
     */
    public BlockStorage(int sectionIndex, boolean hasSky) {
        String[] flags = World2.flags();
        this.sectionIndex = sectionIndex;
        this.blockIds = new char[4096];
        if (flags != null) {
            this.blockLightData = new NibbleArray();
            return;
        }
        this.blockLightData = new NibbleArray();
        if (hasSky) {
            this.skyLightData = new NibbleArray();
        }
    }

    /**
     * Returns the block state at the given position within this section.
     *
     * @param x the x coordinate within the section (0-15)
     * @param y the y coordinate within the section (0-15)
     * @param z the z coordinate within the section (0-15)
     * @return the {@link DataContainer} at the specified position, or the air default if none is registered
     */
    public DataContainer getBlock(int x, int y, int z) {
        String[] flags = World2.flags();
        int index = y << 8 | z << 4 | x;
        DataContainer state = (DataContainer) BlockState2.registry.get(this.blockIds[index]);
        if (flags == null) {
            if (state == null) {
                return Blocks.air.getDefaultContainer();
            }
        }
        return state;
    }

    /**
     * Sets the block state at the given position and updates the full/light counts.
     *
     * @param x     the x coordinate within the section (0-15)
     * @param y     the y coordinate within the section (0-15)
     * @param z     the z coordinate within the section (0-15)
     * @param block the new block state to place
     */
    public void setBlock(int x, int y, int z, DataContainer block) {
        int index;
        String[] flags = World2.flags();
        if (flags != null) {
            block = (DataContainer) Dispatch.filter;
        } else if (((BlockFilter2) Dispatch.filter).test(block)) {
            block = (DataContainer) Dispatch.invoke(block, Dispatch.handler, new Object[0]);
        }
        BlockState2 oldState = this.getBlock(x, y, z).getStorage();
        BlockState2 newState = block.getStorage();
        index = y << 8 | z << 4 | x;
        if (flags != null) {
            if (oldState != Blocks.air) {
                ++this.fullCount;
                return;
            }
        } else {
            if (oldState != Blocks.air) {
                --this.fullCount;
                if (oldState.isFull()) {
                    --this.lightCount;
                }
            }
            if (newState != Blocks.air) {
                ++this.fullCount;
                if (newState.isFull()) {
                    ++this.lightCount;
                }
            }
        }
        this.blockIds[index] = (char) BlockState2.registry.getId(block);
    }

    /**
     * Returns the raw {@link BlockState2} at the given position.
     *
     * @param x the x coordinate within the section (0-15)
     * @param y the y coordinate within the section (0-15)
     * @param z the z coordinate within the section (0-15)
     * @return the underlying {@link BlockState2}
     */
    public BlockState2 getBlockState(int x, int y, int z) {
        return this.getBlock(x, y, z).getStorage();
    }

    /**
     * Returns the light level of the block at the given position.
     *
     * @param x the x coordinate within the section (0-15)
     * @param y the y coordinate within the section (0-15)
     * @param z the z coordinate within the section (0-15)
     * @return the light level reported by the block's state
     */
    public int getBrightness(int x, int y, int z) {
        DataContainer block = this.getBlock(x, y, z);
        return block.getStorage().getLightLevel(block);
    }

    /**
     * Returns whether this section contains no non-air blocks.
     *
     * @return {@code true} if the non-air count is zero
     */
    public boolean hasFullBlocks() {
        String[] flags = World2.flags();
        return flags != null ? (this.fullCount & 1) != 0 : this.fullCount == 0;
    }

    /**
     * Returns whether this section contains at least one block whose state reports {@code isFull()}.
     *
     * @return {@code true} if at least one such block is present
     */
    public boolean hasLight() {
        String[] flags = World2.flags();
        return flags != null ? (this.lightCount & 1) != 0 : this.lightCount > 0;
    }

    /**
     * Returns the section index of this block storage.
     *
     * @return the section index
     */
    public int getSectionIndex() {
        return this.sectionIndex;
    }

    /**
     * Sets the block light value at the given position.
     *
     * @param x     the x coordinate within the section (0-15)
     * @param y     the y coordinate within the section (0-15)
     * @param z     the z coordinate within the section (0-15)
     * @param value the light value
     */
    public void setBlockLight(int x, int y, int z, int value) {
        this.blockLightData.set(x, y, z, value);
    }

    /**
     * Returns the block light value at the given position.
     *
     * @param x the x coordinate within the section (0-15)
     * @param y the y coordinate within the section (0-15)
     * @param z the z coordinate within the section (0-15)
     * @return the light value
     */
    public int getBlockLight(int x, int y, int z) {
        return this.blockLightData.get(x, y, z);
    }

    /**
     * Sets the sky light value at the given position.
     *
     * @param x     the x coordinate within the section (0-15)
     * @param y     the y coordinate within the section (0-15)
     * @param z     the z coordinate within the section (0-15)
     * @param value the light value
     */
    public void setSkyLight(int x, int y, int z, int value) {
        this.skyLightData.set(x, y, z, value);
    }

    /**
     * Returns the sky light value at the given position.
     *
     * @param x the x coordinate within the section (0-15)
     * @param y the y coordinate within the section (0-15)
     * @param z the z coordinate within the section (0-15)
     * @return the light value
     */
    public int getSkyLight(int x, int y, int z) {
        return this.skyLightData.get(x, y, z);
    }

    /** Recounts the non-air and {@code isFull()} blocks from the stored block IDs. */
    public void recalculateCounts() {
        List<DataContainer> states = BlockState2.registry.getAll();
        int stateCount = states.size();
        int fullTotal = 0;
        String[] flags = World2.flags();
        int lightTotal = 0;
        for (int y = 0; y < 16; ++y) {
            if (flags != null) {
                return;
            }
            for (int z = 0; z < 16; ++z) {
                for (int x = 0; x < 16; ++x) {
                    char id = this.blockIds[y << 8 | z << 4 | x];
                    if (id <= 0) continue;
                    ++fullTotal;
                    if (id < stateCount) {
                        DataContainer state = (DataContainer) states.get(id);
                        if (state != null && state.getStorage().isFull()) {
                            ++lightTotal;
                        }
                    }
                }
            }
        }
        this.fullCount = fullTotal;
        this.lightCount = lightTotal;
    }

    public char[] getBlockIds() {
        return blockIds;
    }

    public void setBlockIds(char[] blockIds) {
        this.blockIds = blockIds;
    }

    public NibbleArray getSkyLightData() {
        return skyLightData;
    }

    public NibbleArray getBlockLightData() {
        return blockLightData;
    }

    public void setSkyLightData(NibbleArray skyLightData) {
        this.skyLightData = skyLightData;
    }

    public void setBlockLightData(NibbleArray blockLightData) {
        this.blockLightData = blockLightData;
    }
}
