import javax.swing.JCheckBox;

public final class BooleanSetting extends AbstractSetting {
  public final boolean checked;
  public final String settingKey;

  public BooleanSetting(String label, String value, boolean checked, String settingKey) {
    super(label, value);
    this.checked = checked;
    this.settingKey = settingKey;
  }

  @Override
  public void reset() {
    JCheckBox box = new JCheckBox();
    // The box starts from the constructor's checked flag, not from the current value.
    box.setSelected(checked);
    if (openDialog(box, settingKey)) {
      // Stored as "true" or "false" so that parseValue can read it back.
      value = String.valueOf(box.isSelected());
    }
  }

  @Override
  public Object parseValue() {
    return Boolean.valueOf(value);
  }
}
