/**
 * The kinds of light a chunk column stores by position: sky light (15 where nothing is stored) and block light (0
 * where nothing is stored).
 */
public enum ChunkData {
    /**
     * 15 is the highest light value.
     */
    SKY(15),
    BLOCK(0);

    /** Sky light, under the name the light-melting block reads it by. */
    public static final ChunkData SURFACE = SKY;

    public final int defaultLightValue;
    /**
     * The same number as defaultLightValue, under a second name.
     */
    public final int defaultValue;

    ChunkData(int defaultLightValue) {
        this.defaultLightValue = defaultLightValue;
        this.defaultValue = defaultLightValue;
    }
}
