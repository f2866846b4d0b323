/*
 * Runnable that moves keyboard focus to a setting's editor component when it runs on the event
 * queue.
 */
import javax.swing.JComponent;
import javax.swing.JSpinner;

public class FocusTask implements Runnable {
  public final JComponent component;
  public final AbstractSetting owner;

  public FocusTask(AbstractSetting owner, JComponent component) {
    this.owner = owner;
    this.component = component;
  }

  @Override
  public void run() {
    JComponent focusComponent = component;
    if (component instanceof JSpinner) {
      final JSpinner spinner = (JSpinner) component;
      // For spinners, focus goes to the editor's text field so typing edits the number directly.
      focusComponent = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
    }
    focusComponent.requestFocusInWindow();
  }
}
