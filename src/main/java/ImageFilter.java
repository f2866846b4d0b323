/*
 * Contract for BufferedImage transforms, with a filter method and a no-argument reset hook.
 */
import java.awt.image.BufferedImage;

public interface ImageFilter
{
    void reset();
    public BufferedImage filter(BufferedImage srcImg);
}
