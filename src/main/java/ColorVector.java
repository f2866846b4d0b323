/*
 * A float RGBA color kept in the x, y, z, w components of Tuple4, built from java.awt.Color by
 * dividing each 0–255 channel by 255 and turned back by scaling by 255 and rounding.
 */
import java.awt.Color;
import java.io.Serializable;

public class ColorVector extends Tuple4
  implements Serializable
{
  public static final long serialVersionUID = 8577680141580006740L;

  public ColorVector(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
  {
    super(paramFloat1, paramFloat2, paramFloat3, paramFloat4);
  }

  public ColorVector(float[] paramArrayOfFloat)
  {
    super(paramArrayOfFloat);
  }

  public ColorVector(ColorVector paramItemStack)
  {
    super(paramItemStack);
  }

  public ColorVector(Tuple4 paramConfigCategory)
  {
    super(paramConfigCategory);
  }

  public ColorVector(Tuple2 paramRenderSky)
  {
    super(paramRenderSky);
  }

  public ColorVector(Color paramColor)
  {
    super(paramColor.getRed() / 255.0F, paramColor.getGreen() / 255.0F, paramColor.getBlue() / 255.0F, paramColor.getAlpha() / 255.0F);
  }

  public ColorVector()
  {
  }

  public final void setColor(Color paramColor)
  {
    this.x = (paramColor.getRed() / 255.0F);
    this.y = (paramColor.getGreen() / 255.0F);
    this.z = (paramColor.getBlue() / 255.0F);
    this.w = (paramColor.getAlpha() / 255.0F);
  }

  public final Color toColor()
  {
    // Rounding makes the round trip exact: 128 becomes 0.50196, and 0.50196 × 255 rounds back to
    // 128; a component outside 0..1 gives a channel outside 0..255, which the Color constructor
    // rejects.
    int i = Math.round(255.0F * this.x);
    int j = Math.round(255.0F * this.y);
    int k = Math.round(255.0F * this.z);
    int m = Math.round(255.0F * this.w);

    return new Color(i, j, k, m);
  }
}
