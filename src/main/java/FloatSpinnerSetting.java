/*
 * Float setting edited with a spinner bounded by minimum and maximum in steps of 0.1, starting at
 * defaultValue; the confirmed number is stored as text.
 */
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public final class FloatSpinnerSetting extends AbstractSetting {
  public final float defaultValue;
  public final float minimum;
  public final float maximum;
  public final String description;

  public FloatSpinnerSetting(String label, String value, float defaultValue, float minimum,
                             float maximum, String description) {
    super(label, value);
    this.defaultValue = defaultValue;
    this.minimum = minimum;
    this.maximum = maximum;
    this.description = description;
  }

  @Override
  public void openEditor() {
    // The float arguments select the double constructor, so the spinner holds Double values, which
    // the cast below relies on.
    JSpinner spinner = new JSpinner(new SpinnerNumberModel(defaultValue, minimum, maximum, 0.1f));
    if (openDialog(spinner, description)) {
      value = String.valueOf(((Double) spinner.getValue()).floatValue());
    }
  }

  @Override
  public Object parseValue() {
    return Float.valueOf(value);
  }
}
