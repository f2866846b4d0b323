import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public final class IntSpinnerSetting extends AbstractSetting {
  public final int initialValue;
  public final String settingKey;

  public IntSpinnerSetting(String label, String value, int initialValue, String settingKey) {
    super(label, value);
    this.initialValue = initialValue;
    this.settingKey = settingKey;
  }

  @Override
  public void reset() {
    // initialValue must lie within the short range, or the SpinnerNumberModel constructor throws
    // IllegalArgumentException. Step is 1.
    JSpinner spinner = new JSpinner(new SpinnerNumberModel(initialValue, Short.MIN_VALUE,
                                                           Short.MAX_VALUE, 1));
    if (openDialog(spinner, settingKey)) {
      // Changes only on OK. A cancelled dialog leaves the previous string in place.
      value = String.valueOf(spinner.getValue());
    }
  }

  @Override
  public Object parseValue() {
    return Integer.valueOf(value);
  }
}
