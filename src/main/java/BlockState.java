import java.util.HashMap;
import java.util.Map;

/**
 * A chunk column: 16 by 16 blocks across the full height, in sixteen {@link BlockStorage} sections
 * made when first written, with the tile entities of its blocks.
 */
public class BlockState {

    private final World2 world;
    public final int posX;
    public final int posZ;
    private final BlockStorage[] sections = new BlockStorage[16];
    private final Map<BlockPos2, BlockEntity> tileEntities = new HashMap<>();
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
        if (y >= 0 && y >> 4 < this.sections.length) {
            BlockStorage section = this.sections[y >> 4];
            if (section != null) {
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
        if (old == state) {
            return null;
        }
        BlockStorage section = this.sections[y >> 4];
        if (section == null) {
            if (state.getStorage() == Blocks.air) {
                return null;
            }
            section = this.sections[y >> 4] = new BlockStorage(y >> 4 << 4, true);
        }
        section.setBlock(pos.getX() & 15, y & 15, pos.getZ() & 15, state);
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
            if (section == null || section.hasFullBlocks()) {
                continue;
            }
            for (int y = 15; y >= 0; --y) {
                if (section.getBlockState(x & 15, y, z & 15) != Blocks.air) {
                    return (i << 4) + y + 1;
                }
            }
        }
        return 0;
    }

    public BlockEntity getTileEntity(BlockPos2 pos) {
        BlockEntity tile = this.tileEntities.get(pos);
        if (tile != null && tile.isInvalid()) {
            this.tileEntities.remove(pos);
            return null;
        }
        return tile;
    }

    public void setTileEntity(BlockPos2 pos, BlockEntity tile) {
        tile.setWorld(this.world);
        tile.setPos(pos);
        tile.validate();
        BlockEntity old = this.tileEntities.put(pos, tile);
        if (old != null && old != tile) {
            old.invalidate();
        }
    }

    public void removeTileEntity(BlockPos2 pos) {
        BlockEntity tile = this.tileEntities.remove(pos);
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
}
