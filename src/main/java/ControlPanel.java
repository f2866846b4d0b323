import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSlider;

/**
 * Swing panel driving the Controller its caller hands in: start, stop, pause, resume and step
 * buttons, a value slider and two check boxes; it follows the controller's changes back.
 */
public class ControlPanel extends JPanel {
    /**
     * The slider runs from 0 to 100 and starts at 0.
     */
    private final JSlider slider = new JSlider(0, 100, 0);
    private final JCheckBox checkBox = new JCheckBox("Checked");
    private final JCheckBox flagBox = new JCheckBox("Flag");

    public ControlPanel(Controller controller) {
        // Buttons are added in this order. The example clicks them by walking the panel's
        // components.
        add(button("Start", new ControlPanel$1(this, controller)));
        add(button("Stop", new ControlPanel$2(this, controller)));
        add(button("Pause", new ControlPanel$3(this, controller)));
        add(button("Resume", new ControlPanel$4(this, controller)));
        add(button("Step", new ControlPanel$5(this, controller)));
        this.slider.addChangeListener(new ControlPanel$6(this, controller));
        this.checkBox.addActionListener(new ControlPanel$7(this, controller));
        this.flagBox.addActionListener(new ControlPanel$8(this, controller));
        add(this.slider);
        add(this.checkBox);
        add(this.flagBox);
        // This registers the panel's own listener, which is how it follows the controller's
        // changes.
        controller.addListener(new ControlPanel$9(this));
    }

    private static JButton button(String text, java.awt.event.ActionListener listener) {
        JButton button = new JButton(text);
        button.addActionListener(listener);
        return button;
    }

    /**
     * These static getters let code outside the panel reach its private slider and boxes.
     */
    public static JSlider getSlider(ControlPanel panel) {
        return panel.slider;
    }

    public static JCheckBox getCheckBox(ControlPanel panel) {
        return panel.checkBox;
    }

    public static JCheckBox getFlagBox(ControlPanel panel) {
        return panel.flagBox;
    }
}
