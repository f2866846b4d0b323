import java.util.Comparator;

import org.lwjgl.opengl.DisplayMode;

public class DisplayModeComparator implements Comparator {
    // Orders by width, then height, then bits per pixel, then frequency.
    @Override
    public int compare(Object o, Object o1) {
        DisplayMode displaymode = (DisplayMode)o;
        String[] names = RuntimeFlags.get();
        DisplayMode displaymode1 = (DisplayMode)o1;
        // When flag names are present, only width is compared, so modes of equal width tie.
        if (names != null) {
            return displaymode.getWidth() - displaymode1.getWidth();
        }
        if (displaymode.getWidth() != displaymode1.getWidth()) {
            // Subtraction keeps the sign correct as long as the difference fits in an int.
            return displaymode.getWidth() - displaymode1.getWidth();
        }
        if (displaymode.getHeight() != displaymode1.getHeight()) {
            return displaymode.getHeight() - displaymode1.getHeight();
        }
        if (displaymode.getBitsPerPixel() != displaymode1.getBitsPerPixel()) {
            return displaymode.getBitsPerPixel() - displaymode1.getBitsPerPixel();
        }
        if (displaymode.getFrequency() == displaymode1.getFrequency()) {
            return 0;
        }
        return displaymode.getFrequency() - displaymode1.getFrequency();
    }
}
