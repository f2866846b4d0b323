import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.util.Arrays;
import java.util.function.Consumer;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.UnicodeFont;
import org.newdawn.slick.font.effects.ColorEffect;
import org.newdawn.slick.font.effects.OutlineEffect;

/**
 * Example: an outline font effect's values edited through the setting dialogs (each dialog set and
 * confirmed by the example itself), then text drawn with the edited effect for two seconds.
 */
public class FontEffectExample implements ComponentHandler {
    private final UnicodeFont font;
    private int elapsed;

    public static void main(String[] args) {
        // The setting dialogs edit these values, and the values are read back when the font is
        // built below.
        FloatSpinnerSetting width = new FloatSpinnerSetting("Width", "2", 2, 0.1f, 999, "Width of the outline.");
        ComboBoxSetting join = new ComboBoxSetting("Join", "2", new String[][] {{"Bevel", "2"}, {"Miter", "0"},
                {"Round", "1"}}, "2", "How the outline's corners join.");
        IntSpinnerSetting size = new IntSpinnerSetting("Size", "32", 32, "Font size.");
        BooleanSetting blur = new BooleanSetting("Blur", "false", false, "Soften the glyphs.");
        // The watcher starts before openEditor, so it is already polling when the dialog appears.
        // It then sets the editor and presses OK.
        confirm(width, c -> ((JSpinner) c).setValue(4.0));
        // Index 2 is "Round", whose stored value is "1".
        confirm(join, c -> ((JComboBox) c).setSelectedIndex(2));
        confirm(size, c -> ((JSpinner) c).setValue(48));
        confirm(blur, c -> ((AbstractButton) c).setSelected(true));
        OutlineEffect outline = new OutlineEffect(2, java.awt.Color.blue);
        // Only width and join go to the outline. Size and blur are read back below for the font
        // itself.
        outline.setValues(Arrays.asList(width, join));
        System.out.println("edited outline: width " + outline.getWidth() + ", join " + outline.getJoin() + ", size " + size.parseValue() + ", blur " + blur.parseValue());
        // The size setting's parsed value is cast to Integer; after the edit it is 48.
        UnicodeFont font = new UnicodeFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, (Integer) size.parseValue()));
        // Padding on every side leaves room around each glyph for the outline, set to width 4
        // above.
        font.setPaddingTop(5);
        font.setPaddingBottom(5);
        font.setPaddingLeft(5);
        font.setPaddingRight(5);
        font.getEffects().add(outline);
        font.getEffects().add(new ColorEffect(java.awt.Color.white));
        if ((Boolean) blur.parseValue()) {
            // A 3x3 box blur: nine weights of 1/9 each sum to 1, so brightness is kept.
            float[] k = new float[9];
            Arrays.fill(k, 1 / 9f);
            font.getEffects().add(new ImageFilterEffect(new ConvolveOp(new Kernel(3, 3, k))));
        }
        DisplaySetupHelper.show(new FontEffectExample(font), 640, 240, false);
    }

    /** Opens the setting's dialog; once it shows, sets its editor and presses OK. */
    private static void confirm(AbstractSetting setting, Consumer<Component> edit) {
        Thread confirmer = new Thread(() -> {
            try {
                // Polls every 50 ms until a showing SettingDialog appears. It matches any such
                // dialog by type, not by setting.
                while (true) {
                    for (Window w : Window.getWindows()) {
                        if (w instanceof SettingDialog && w.isShowing()) {
                            // invokeAndWait runs the edit and the click on the event thread, where
                            // Swing components must be touched.
                            SwingUtilities.invokeAndWait(() -> press(w, edit));
                            return;
                        }
                    }
                    Thread.sleep(50);
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        confirmer.start();
        setting.openEditor();
        System.out.println(setting.getName() + " = " + setting);
    }

    private static void press(Container c, Consumer<Component> edit) {
        for (Component child : c.getComponents()) {
            // Every spinner, combo box or check box found gets the edit, so each dialog must hold
            // only an editor of the type the edit casts to.
            if (child instanceof JSpinner || child instanceof JComboBox || child instanceof javax.swing.JCheckBox) {
                edit.accept(child);
            } else if (child instanceof AbstractButton && "OK".equals(((AbstractButton) child).getText())) {
                ((AbstractButton) child).doClick();
            } else if (child instanceof Container) {
                // Nested panels are searched depth-first.
                press((Container) child, edit);
            }
        }
    }

    public FontEffectExample(UnicodeFont font) {
        this.font = font;
    }

    public void init(GameContainer container) {
        container.setShowFPS(false);
        container.setAlwaysRender(true);
        // Glyphs must be queued and loaded before the first render. Loading draws them with the
        // effects added in main.
        this.font.addAsciiGlyphs();
        try {
            this.font.loadGlyphs();
        } catch (SlickException e) {
            throw new IllegalStateException(e);
        }
    }

    public void update(GameContainer container, int delta) {
        this.elapsed += delta;
        // The frame deltas add up, and the window exits once more than 2000 ms have passed.
        if (this.elapsed > 2000) {
            container.exit();
        }
    }

    public void render(GameContainer container, Graphics g) {
        // Centred across the 640-pixel width the display was opened with, at y 80.
        TextAligner.drawCenterAligned(this.font, "Edited effect", 0, 80, 640);
    }

    public boolean isEnabled() {
        return true;
    }

    public String getName() {
        return "Font effect example";
    }
}
