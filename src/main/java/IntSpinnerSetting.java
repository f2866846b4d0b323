/*
 * Integer setting edited with a spinner starting at initialValue; the confirmed number is stored
 * as text and parsed back with Integer.valueOf.
 */
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public final class IntSpinnerSetting extends AbstractSetting {
  public final int initialValue;
  public final String description;

  public IntSpinnerSetting(String label, String value, int initialValue, String description) {
    super(label, value);
    this.initialValue = initialValue;
    this.description = description;
  }

  @Override
  public void openEditor() {
    // Bounds are -32768 to 32767 in steps of 1; an initialValue outside them makes the model
    // constructor throw.
    JSpinner spinner = new JSpinner(new SpinnerNumberModel(initialValue, Short.MIN_VALUE,
                                                           Short.MAX_VALUE, 1));
    if (openDialog(spinner, description)) {
      value = String.valueOf(spinner.getValue());
    }
  }

  @Override
  public Object parseValue() {
    return Integer.valueOf(value);
  }
}
