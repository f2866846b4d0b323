import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Example: a ControlPanel driving a small controller that logs each call; the example presses the
 * buttons, moves the slider and ticks the boxes itself, then closes.
 */
public class ControlPanelExample implements Controller {
    private final List<ControllerListener> listeners = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        // invokeAndWait builds and drives the panel on the event thread. main waits for that
        // before exiting.
        SwingUtilities.invokeAndWait(() -> {
            ControlPanelExample controller = new ControlPanelExample();
            ControlPanel panel = new ControlPanel(controller);
            JFrame frame = new JFrame("Control panel");
            frame.add(panel);
            frame.pack();
            frame.setVisible(true);
            // This clicks each button once, Start through Step, in the order the panel added them.
            for (java.awt.Component c : panel.getComponents()) {
                if (c instanceof JButton) {
                    ((JButton) c).doClick();
                }
            }
            // A value set in code fires the slider's change listener just as a drag would.
            ControlPanel.getSlider(panel).setValue(40);
            ControlPanel.getCheckBox(panel).doClick();
            ControlPanel.getFlagBox(panel).doClick();
            // The example plays the controller announcing 75 to its listeners. The printed slider
            // value shows whether the panel followed.
            controller.listeners.forEach(l -> l.onValueChanged(controller, 75));
            System.out.println("slider follows the controller: " + ControlPanel.getSlider(panel).getValue());
            frame.dispose();
        });
        // The exit comes after the event-thread work is done. It ends the program even with Swing
        // threads still alive.
        System.exit(0);
    }

    private void log(String call) {
        System.out.println("controller." + call);
    }

    public void start() { log("start()"); }

    public void stop() { log("stop()"); }

    public void pause() { log("pause()"); }

    public void resume() { log("resume()"); }

    public void step() { log("step()"); }

    public void setValue(int value) { log("setValue(" + value + ")"); }

    public void setChecked(boolean checked) { log("setChecked(" + checked + ")"); }

    public void setFlag(boolean flag) { log("setFlag(" + flag + ")"); }

    public void addListener(ControllerListener listener) {
        log("addListener");
        this.listeners.add(listener);
    }
}
