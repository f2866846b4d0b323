/*
 * On every slider change event, reads the panel's slider through ControlPanel's static getSlider
 * accessor and pushes its current value into the controller.
 */
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ControlPanel$6
  implements ChangeListener
{
  public final ControlPanel panel;
  private final Controller controller;

  public ControlPanel$6(ControlPanel panel, Controller controller)
  {
    this.panel = panel;
    this.controller = controller;
  }

  public void stateChanged(ChangeEvent e)
  {
    controller.setValue(ControlPanel.getSlider(panel).getValue());
  }
}
