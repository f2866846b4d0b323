/**
 * Mirrors controller changes back onto the panel's slider and its two check boxes, and ignores
 * add, remove and reset events. Each handler writes only when the widget's current value differs,
 * so a change that started at that widget is not written back onto it.
 */
public class ControlPanel$9
  implements ControllerListener
{
  public final ControlPanel panel;

  public ControlPanel$9(ControlPanel panel)
  {
    this.panel = panel;
  }

  public void onAdded(Controller c)
  {
  }
  
  public void onRemoved(Controller c)
  {
  }
  
  public void onReset(Controller c)
  {
  }
  
  public void onValueChanged(Controller c, int v)
  {
    if (ControlPanel.getSlider(panel).getValue() != v) {
      ControlPanel.getSlider(panel).setValue(v);
    }
  }
  
  public void onCheckChanged(Controller c, boolean v)
  {
    if (ControlPanel.getCheckBox(panel).isSelected() != v) {
      ControlPanel.getCheckBox(panel).setSelected(v);
    }
  }
  
  public void onFlagChanged(Controller c, boolean v)
  {
    if (ControlPanel.getFlagBox(panel).isSelected() != v) {
      ControlPanel.getFlagBox(panel).setSelected(v);
    }
  }
}
