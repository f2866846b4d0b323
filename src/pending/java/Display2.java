import org.lwjgl.input.Cursor;

public interface Display2
{
    Bounds2 getDisplayMode();

    long getWindowHandle();

    int getWidth();

    int getHeight();

    int getX();

    int getY();

    TextRenderer getContext();

    void showMessage(String message, int x, int y);

    void setIcon(PixelBufferInfo icon, int x, int y);

    void setCursor(Cursor cursor, int x, int y);

    void swapBuffers();
}
