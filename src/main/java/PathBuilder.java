/**
 * Drawing sink for paths: moves, curves, closing, line width, and whether output is stroked or
 * filled.
 */
public interface PathBuilder
{
    boolean isEmpty();

    void beginPath();

    void closePath();

    void moveTo(float f, float f1);

    void curveTo(float f, float f1, float f2, float f3);

    void setLineWidth(float f);

    void setStroked(boolean flag);

    void setFilled(boolean flag);
}
