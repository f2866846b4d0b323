/*
 * Setting chosen from a fixed list of options shown in a combo box; labels are displayed while the
 * stored value is the option's value, and toString maps the stored value back to its label or to
 * "" when none matches.
 */
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public final class ComboBoxSetting extends AbstractSetting {
  public final String[][] options;
  public final String selectedValue;
  public final String description;

  public ComboBoxSetting(String label, String value, String[][] options, String selectedValue, String description) {
    super(label, value);
    this.options = options;
    this.selectedValue = selectedValue;
    this.description = description;
  }

  @Override
  public void openEditor() {
    // Stays -1 when no option matches selectedValue, which leaves the box with no selection; if
    // several options match, the last one wins.
    int selectedIndex = -1;
    DefaultComboBoxModel model = new DefaultComboBoxModel();
    for (int i = 0; i < options.length; i++) {
      model.addElement(options[i][0]);
      if (optionValue(i).equals(selectedValue)) selectedIndex = i;
    }
    JComboBox comboBox = new JComboBox(model);
    comboBox.setSelectedIndex(selectedIndex);
    // The index check keeps optionValue from being called with -1 when the user confirms with
    // nothing selected.
    if (openDialog(comboBox, description) && comboBox.getSelectedIndex() >= 0) {
      value = optionValue(comboBox.getSelectedIndex());
    }
  }

  // An option is either {label} or {label, value}; a lone label doubles as the value.
  private String optionValue(int optionIndex) {
    String[] option = options[optionIndex];
    return option.length == 1 ? options[optionIndex][0] : option[1];
  }

  @Override
  public String toString() {
    for (int j = 0; j < options.length; j++) {
      final String optionValue = optionValue(j);
      if (optionValue.equals(value)) {
        return options[j][0].toString();
      }
    }
    return "";
  }

  @Override
  public Object parseValue() {
    return value;
  }
}
