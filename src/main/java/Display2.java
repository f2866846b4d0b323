/*
 * Contract for a display window: it reports its handle, size and position, exposes an input and a
 * font object, and shows messages, icons and cursors at given coordinates before swapping buffers.
 */
import org.newdawn.slick.Font;
import org.newdawn.slick.Input;
import org.lwjgl.input.Cursor;

public interface Display2
{
    Input getDisplayMode();

    long getWindowHandle();

    int getWidth();

    int getHeight();

    int getX();

    int getY();

    Font getContext();

    void showMessage(String message, int x, int y);

    void setIcon(PixelBufferInfo icon, int x, int y);

    void setCursor(Cursor cursor, int x, int y);

    void swapBuffers();
}
