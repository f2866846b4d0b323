/**
 * The two kinds of light a chunk stores: sky light (15 where nothing is stored) and block light
 * (0 where nothing is stored).
 */
public enum ChunkData {
    SKY(15),
    BLOCK(0);

    public final int defaultLightValue;
    public final int defaultValue;

    ChunkData(int defaultLightValue) {
        this.defaultLightValue = defaultLightValue;
        this.defaultValue = defaultLightValue;
    }
}
