/*
 * OK button handler; it sets confirmed before hiding the dialog so the flag is already true when
 * openDialog reads it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SettingDialogOkListener implements ActionListener {
  public final SettingDialog dialog;

  public SettingDialogOkListener(SettingDialog dialog) {
      this.dialog = dialog;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    dialog.confirmed = true;
    dialog.setVisible(false);
  }
}
