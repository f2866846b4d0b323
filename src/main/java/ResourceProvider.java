/*
 * Declares a resource source: streaming and existence checks by location, key listing, asset
 * loading, an icon and a description.
 */
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.Set;

public interface ResourceProvider {
    InputStream openStream(ResourceLocation loc);

    boolean exists(ResourceLocation loc);

    Set listKeys();

    Marker loadAsset(TranslationFactory factory, String s);

    BufferedImage getIcon();

    String getDescription();
}
