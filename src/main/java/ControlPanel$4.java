/*
 * Forwards any action event from the panel control it is attached to into the controller's resume
 * call, ignoring the event details.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ControlPanel$4
  implements ActionListener
{
  public final ControlPanel panel;
  private final Controller controller;

  public ControlPanel$4(ControlPanel panel, Controller controller)
  {
    this.panel = panel;
    this.controller = controller;
  }

  public void actionPerformed(ActionEvent e)
  {
    controller.resume();
  }
}
