/*
 * On each action event, reads the selection state of the panel's check box through
 * ControlPanel.getCheckBox and passes it to the controller's setChecked.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ControlPanel$7
  implements ActionListener
{
  public final ControlPanel panel;
  private final Controller controller;

  public ControlPanel$7(ControlPanel panel, Controller controller)
  {
    this.panel = panel;
    this.controller = controller;
  }

  public void actionPerformed(ActionEvent e)
  {
    controller.setChecked(ControlPanel.getCheckBox(panel).isSelected());
  }
}
