/*
 * Boolean setting edited with a checkbox; on confirmation the value becomes "true" or "false", and
 * parseValue turns it back into a Boolean.
 */
import javax.swing.JCheckBox;

public final class BooleanSetting extends AbstractSetting {
  public final boolean checked;
  public final String description;

  public BooleanSetting(String label, String value, boolean checked, String description) {
    super(label, value);
    this.checked = checked;
    this.description = description;
  }

  @Override
  public void openEditor() {
    JCheckBox box = new JCheckBox();
    box.setSelected(checked);
    if (openDialog(box, description)) {
      value = String.valueOf(box.isSelected());
    }
  }

  @Override
  public Object parseValue() {
    // Only "true", in any letter case, gives true; null or any other text gives false.
    return Boolean.valueOf(value);
  }
}
