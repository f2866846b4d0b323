/**
 * Plain holder for an image's fixed width and height, plus mutable pixel bytes, nibble-array maps,
 * compressed bytes, palettes, a timestamp and a dirty flag.
 */
public class ImageBuffer
{
    public long timestamp;
    public boolean dirty;
    public byte[] pixels;
    public NibbleArray2 colorMap;
    public NibbleArray2 normalMap;
    public NibbleArray2 specularMap;
    public byte[] compressed;
    public JsonArray2 palette;
    public JsonArray2 paletteCopy;
    public JsonArray2 paletteBackup;
    public final int width;
    public final int height;
    
    public ImageBuffer(final int width, final int height) {
        this.width = width;
        this.height = height;
    }
}
