/*
 * On each action event, reads the selection state of the panel's flag box through
 * ControlPanel.getFlagBox and passes it to the controller's setFlag.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ControlPanel$8
  implements ActionListener
{
  public final ControlPanel panel;
  private final Controller controller;

  public ControlPanel$8(ControlPanel panel, Controller controller)
  {
    this.panel = panel;
    this.controller = controller;
  }

  public void actionPerformed(ActionEvent e)
  {
    controller.setFlag(ControlPanel.getFlagBox(panel).isSelected());
  }
}
