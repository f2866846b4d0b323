/*
 * Base for editable settings holding a label and a string value; subclasses build an editor, show
 * it via openDialog, and store a new value only when openDialog reports confirmation.
 */
import java.awt.EventQueue;

import javax.swing.JComponent;

public abstract class AbstractSetting implements NamedValueHandler {
  public String value;
  public String label;

  public AbstractSetting(String label, String value) {
    this.value = value;
    this.label = label;
  }

  public void setName(String value) {
    this.value = value;
  }

  public String getTitle() {
    return value;
  }

  public String getName() {
    return label;
  }

  public boolean openDialog(JComponent component, String description) {
    final SettingDialog dialog = new SettingDialog(component, label, description);
    dialog.setTitle(label);
    dialog.setLocationRelativeTo(null);
    // Queued so the focus request runs later from the event queue rather than before the dialog is
    // shown.
    EventQueue.invokeLater(new FocusTask(this, component));
    dialog.setVisible(true);
    return dialog.confirmed;
  }

  @Override
  public String toString() {
    return value != null ? value.toString() : "";
  }
}
