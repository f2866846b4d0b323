public class LazyHolder2
{
    private ChunkRender source;
    private World3$ChunkFace lazyValue;

    public LazyHolder2()
    {
    }

    public ChunkRender getSource()
    {
        return this.source;
    }

    public void setSource(final ChunkRender source)
    {
        this.source = source;
        // Drops the cached value so the next getWorld3$ChunkFace builds one for the new source.
        this.lazyValue = null;
    }

    public World3$ChunkFace getWorld3$ChunkFace()
    {
        final String[] flags = World2.getFlags();
        if (flags != null) {
            return this.lazyValue;
        }
        // Built on the first request after each setSource, from the source then set, null
        // included.
        if (this.lazyValue == null) {
            this.lazyValue = new World3$ChunkFace(this.source, null, 0);
        }
        return this.lazyValue;
    }
}
