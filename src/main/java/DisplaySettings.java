/**
 * Holds the width, height, fullscreen flag and demo flag in final fields, stored exactly as given
 * with no range check.
 */
public class DisplaySettings
{
    public final int width;
    public final int height;
    public final boolean fullscreen;
    public final boolean demo;

    public DisplaySettings(int gameWidthIn, int gameHeightIn, boolean fullscreenIn, boolean demoIn)
    {
        this.width = gameWidthIn;
        this.height = gameHeightIn;
        this.fullscreen = fullscreenIn;
        this.demo = demoIn;
    }
}
