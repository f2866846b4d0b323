/**
 * What a chunk column gives by position: sky light (15 where nothing is stored), block light (0
 * where nothing is stored), and SURFACE, the column's height.
 */
public enum ChunkData {
    SKY(15),
    BLOCK(0),
    SURFACE(0);

    public final int defaultLightValue;
    public final int defaultValue;

    ChunkData(int defaultLightValue) {
        this.defaultLightValue = defaultLightValue;
        this.defaultValue = defaultLightValue;
    }
}
