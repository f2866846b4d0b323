/**
 * The blocks of one chunk column seen from above: x and z (called y here, as on the world border)
 * from its first block to its last.
 */
public class Range {

    private final int chunkX;
    private final int chunkZ;

    public Range(int chunkX, int chunkZ) {
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    public int getMinX() {
        // The shift keeps negatives right: chunk 3 spans 48 to 63, chunk -1 spans -16 to -1.
        return this.chunkX << 4;
    }

    public int getMaxX() {
        return (this.chunkX << 4) + 15;
    }

    public int getMinY() {
        return this.chunkZ << 4;
    }

    public int getMaxY() {
        return (this.chunkZ << 4) + 15;
    }
}
