/**
 * On construction, fills the panel's texture with one 1x1 pixel; setCallback ignores its listener
 * argument.
 */
public class LayoutPanel extends BasePanel
{
    public LayoutPanel()
    {
        this.setCallback(null);
    }

    @Override
    public void setCallback(Registry2 panelListenerIn)
    {
        int[] pixels = GLTextures.createFilled(1, -1);
        GLTextures.upload(this.getTextureId(), pixels, 1, 1, false, false);
    }
}
