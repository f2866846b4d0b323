/**
 * Mutable holder of text style settings, each read and written only through its own getter and
 * setter, with no checks or side effects. A new instance starts with both scales at 1.0, weight 1,
 * anchor Anchor.DEFAULT, visibility off, and a null name until setName is called.
 */
public class TextStyle
{
    private String name;
    private float scaleX = 1.0F;
    private float scaleY = 1.0F;
    private int weight = 1;
    private Anchor anchor = Anchor.DEFAULT;
    private boolean visible = false;

    public String getName()
    {
        return this.name;
    }

    public void setName(final String name)
    {
        this.name = name;
    }

    public float getScaleX()
    {
        return this.scaleX;
    }

    public void setScaleX(final float scaleX)
    {
        this.scaleX = scaleX;
    }

    public float getScaleY()
    {
        return this.scaleY;
    }

    public void setScaleY(final float scaleY)
    {
        this.scaleY = scaleY;
    }

    public int getWeight()
    {
        return this.weight;
    }

    public void setWeight(final int weight)
    {
        this.weight = weight;
    }

    public Anchor getAnchor()
    {
        return this.anchor;
    }

    public void setAnchor(final Anchor anchor)
    {
        this.anchor = anchor;
    }

    public boolean isVisible()
    {
        return this.visible;
    }

    public void setVisible(final boolean visible)
    {
        this.visible = visible;
    }
}
