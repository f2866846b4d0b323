/*
 * Cancel button handler that hides the dialog without touching its confirmed flag, leaving it as
 * it was.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SettingDialogCancelListener implements ActionListener {
  public final SettingDialog dialog;

  public SettingDialogCancelListener(SettingDialog dialog) {
      this.dialog = dialog;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    dialog.setVisible(false);
  }
}
