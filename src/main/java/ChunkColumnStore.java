/**
 * Keeps a fixed grid of ChunkRender sections, each 16 blocks on a side, that wraps around
 * horizontally so the same objects can follow a moving point without reallocating. The constructor
 * sets the grid size from a radius and then fills the array through a GeneratorFactory. setRadius
 * alone does not resize the array, so populate has to follow it. refreshAt moves each slot's
 * section to a world position congruent to that slot. markDirty and getSectionAt find slots by the
 * same modulo rule, so a section's world coordinate divided by 16 maps back to its own slot.
 */
public class ChunkColumnStore
{
    public final World3 world;
    public final World2 level;
    /**
     * Grid size in sections. setRadius makes sizeY 16 and sizeX and sizeZ 2 * radius + 1.
     */
    public int sizeY;
    public int sizeX;
    public int sizeZ;
    /**
     * Flat array in (z * sizeY + y) * sizeX + x order. populate fixes its length.
     */
    public ChunkRender[] sections;
    private static final String stringPool;

    public ChunkColumnStore(World2 level, int range, World3 world,
                            GeneratorFactory generatorFactory)
    {
        this.world = world;
        this.level = level;
        this.setRadius(range);
        this.populate(generatorFactory);
    }

    public void populate(GeneratorFactory factory)
    {
        // The length is the product of the three sizes, so radius 2 gives 5 * 16 * 5 = 400
        // sections.
        this.sections = new ChunkRender[this.sizeX * this.sizeY * this.sizeZ];
        int i = 0;
        String[] ids = World2.getFlowKeys();

        for (int j = 0; j < this.sizeX; ++j)
        {
            for (int k = 0; k < this.sizeY; ++k)
            {
                for (int l = 0; l < this.sizeZ; ++l)
                {
                    // i1 follows the flat layout, while i counts creation order with x outermost
                    // and z innermost. The number passed to the factory therefore generally
                    // differs from the slot index, for example creation 1 lands in slot 80 when
                    // sizeX is 5.
                    int i1 = (l * this.sizeY + k) * this.sizeX + j;
                    BlockPos2 blockpos = new BlockPos2(j * 16, k * 16, l * 16);

                    try
                    {
                        this.sections[i1] = factory.createChunk(this.level, this.world, blockpos, i++);
                    }
                    catch (WrappedException e)
                    {
                        throw rethrow(e);
                    }

                    if (ids != null)
                    {
                        return;
                    }
                }

                if (ids != null)
                {
                    break;
                }
            }

            if (ids != null)
            {
                break;
            }
        }
    }

    /**
     * Calls clear on each section in array order. The array is read without a null check, so
     * populate must have run.
     */
    public void clearAll()
    {
        ChunkRender[] chunks = this.sections;
        String[] ids = World2.getFlowKeys();
        int i = chunks.length;
        int j = 0;

        while (true)
        {
            if (j < i)
            {
                ChunkRender chunk = chunks[j];
                chunk.clear();
                ++j;

                if (ids == null)
                {
                    continue;
                }
            }

            return;
        }
    }

    public void setRadius(int range)
    {
        // One centre section plus range on each side, so radius 2 gives 5. The height is fixed at
        // 16 sections, that is 256 blocks.
        int i = range * 2 + 1;
        this.sizeX = i;
        this.sizeY = 16;
        this.sizeZ = i;
    }

    public void refreshAt(double x, double z)
    {
        // The centre is taken 8 blocks, half a section, below the given coordinate. k is the grid
        // width in blocks and is used for the z axis as well, which relies on sizeX equalling
        // sizeZ.
        int i = MathHelper.floor(x) - 8;
        String[] ids = World2.getFlowKeys();
        int j = MathHelper.floor(z) - 8;
        int k = this.sizeX * 16;

        label79:
        for (int l = 0; l < this.sizeX; ++l)
        {
            int i1 = this.wrapCoordinate(i, k, l);

            for (int j1 = 0; j1 < this.sizeZ; ++j1)
            {
                int k1 = this.wrapCoordinate(j, k, j1);

                for (int l1 = 0; l1 < this.sizeY; ++l1)
                {
                    int i2 = l1 * 16;
                    ChunkRender chunk = this.sections[(j1 * this.sizeY + l1) * this.sizeX + l];
                    BlockPos2 blockpos = chunk.getPosition();

                    try
                    {
                        if (ids != null)
                        {
                            break label79;
                        }

                        // already at the wrapped position
                        if (blockpos.getX() == i1 && blockpos.getY() == i2 && blockpos.getZ() == k1)
                        {
                            continue;
                        }
                    }
                    catch (WrappedException e)
                    {
                        throw rethrow(e);
                    }

                    BlockPos2 blockpos1 = new BlockPos2(i1, i2, k1);

                    if (!blockpos1.equals(chunk.getPosition()))
                    {
                        chunk.setWorld(blockpos1);
                    }
                }

                if (ids != null)
                {
                    return;
                }
            }

            if (ids != null)
            {
                return;
            }
        }
    }

    /**
     * Returns the block coordinate congruent to index * 16 modulo size that lies in [center - size
     * / 2, center - size / 2 + size). Example with size 80, center 92 and index 0: j = 0 - 92 + 40
     * = -52, which becomes -131; then -131 / 80 * 80 = -80, and the result is 0 + 80 = 80, inside
     * [52, 132).
     */
    private int wrapCoordinate(int center, int size, int index)
    {
        int i = index * 16;
        String[] ids = World2.getFlowKeys();
        int j = i - center + size / 2;

        try
        {
            if (ids != null)
            {
                return j;
            }

            if (j < 0)
            {
                // Java integer division truncates toward zero. Subtracting size - 1 from a
                // negative j makes the next division round down instead.
                j -= size - 1;
            }
        }
        catch (WrappedException e)
        {
            throw rethrow(e);
        }

        j = j / size * size;
        return i - j;
    }

    /**
     * Marks the sections overlapping the inclusive block box as dirty. floorDiv puts block -1 in
     * section -1 rather than 0. A box wider than the grid reaches the same slot more than once,
     * which only sets the flag again.
     */
    public void markDirty(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
    {
        int l = MathHelper.floorDiv(minX, 16);
        int i1 = MathHelper.floorDiv(minY, 16);
        int j1 = MathHelper.floorDiv(minZ, 16);
        String[] ids = World2.getFlowKeys();
        int k1 = MathHelper.floorDiv(maxX, 16);
        int l1 = MathHelper.floorDiv(maxY, 16);
        int i2 = MathHelper.floorDiv(maxZ, 16);

        for (int j2 = l; j2 <= k1; ++j2)
        {
            // Java's % keeps the dividend's sign, so -1 % 5 gives -1, and adding sizeX turns it
            // into slot 4.
            int k2 = j2 % this.sizeX;

            try
            {
                if (ids == null && k2 < 0)
                {
                    k2 += this.sizeX;
                }
            }
            catch (WrappedException e)
            {
                throw rethrow(e);
            }

            for (int l2 = i1; l2 <= l1; ++l2)
            {
                // Height wraps the same way instead of being clamped, so section 16 marks slot 0.
                int i3 = l2 % this.sizeY;

                try
                {
                    if (ids == null && i3 < 0)
                    {
                        i3 += this.sizeY;
                    }
                }
                catch (WrappedException e)
                {
                    throw rethrow(e);
                }

                for (int j3 = j1; j3 <= i2; ++j3)
                {
                    int k3 = j3 % this.sizeZ;

                    try
                    {
                        if (ids == null && k3 < 0)
                        {
                            k3 += this.sizeZ;
                        }
                    }
                    catch (WrappedException e)
                    {
                        throw rethrow(e);
                    }

                    this.sections[(k3 * this.sizeY + i3) * this.sizeX + k2].setDirty(true);

                    if (ids != null)
                    {
                        return;
                    }
                }

                if (ids != null)
                {
                    return;
                }
            }

            if (ids != null)
            {
                return;
            }
        }
    }

    /**
     * Shifting right by 4 is floor division by 16 even for negatives. x = -20 gives section -2,
     * which wraps to slot 3 when sizeX is 5.
     */
    public ChunkRender getSectionAt(BlockPos2 pos)
    {
        int i = pos.getX() >> 4;
        String[] ids = World2.getFlowKeys();
        int j = pos.getY() >> 4;
        int k = pos.getZ() >> 4;

        try
        {
            if (ids != null)
            {
                return this.sections[j % this.sizeY];
            }

            // Heights outside the 16-section column have no section and return null rather than
            // wrapping.
            if (j < 0)
            {
                return null;
            }
        }
        catch (WrappedException e)
        {
            throw rethrow(e);
        }

        try
        {
            if (j >= this.sizeY)
            {
                return null;
            }
        }
        catch (WrappedException e)
        {
            throw rethrow(e);
        }

        i %= this.sizeX;

        try
        {
            if (i < 0)
            {
                i += this.sizeX;
            }
        }
        catch (WrappedException e)
        {
            throw rethrow(e);
        }

        k %= this.sizeZ;

        try
        {
            if (k < 0)
            {
                k += this.sizeZ;
            }
        }
        catch (WrappedException e)
        {
            throw rethrow(e);
        }

        return this.sections[(k * this.sizeY + j) * this.sizeX + i];
    }

    private static WrappedException rethrow(WrappedException throwable)
    {
        return throwable;
    }

    static
    {
        char[] chars = "".toCharArray();
        int i = chars.length;

        for (int j = 0; i > j; j++)
        {
            int k = j;
            int l = chars[k];
            char key;

            switch (j % 7)
            {
                case 0:
                    key = 8;
                    break;

                case 1:
                    key = 93;
                    break;

                case 2:
                    key = 108;
                    break;

                case 3:
                    key = 88;
                    break;

                case 4:
                    key = 41;
                    break;

                case 5:
                    key = 64;
                    break;

                default:
                    key = 61;
            }

            chars[k] = (char)(l ^ (j ^ key));
        }

        stringPool = (new String(chars)).intern();
    }
}
