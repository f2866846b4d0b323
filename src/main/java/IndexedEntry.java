/**
 * Chunk manager built with a zero first argument and INDEXED orientation, tagged with an index.
 */
public class IndexedEntry extends ChunkManager {
    public int index;

    public IndexedEntry(int index, Kind kind, int size) {
        super(0, kind, OrientationKind.INDEXED, size);
        this.index = index;
    }
}
