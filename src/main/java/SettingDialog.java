import java.awt.BorderLayout;
import java.awt.FlowLayout;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Modal dialog that edits one effect value: the editor component under its description, with OK
 * and Cancel; confirmed is set only by OK.
 */
public class SettingDialog extends JDialog {
    public boolean confirmed;

    public SettingDialog(JComponent component, String name, String description) {
        // Being modal, setVisible(true) blocks until the dialog is hidden, so the caller reads
        // confirmed only after that.
        setModal(true);
        // Closing the window hides it the way Cancel does, leaving confirmed false.
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        JTextArea text = new JTextArea(description == null ? "" : description);
        text.setEditable(false);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        // Not opaque, so the description reads as a label on the dialog's background.
        text.setOpaque(false);
        text.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        JPanel editor = new JPanel(new FlowLayout());
        editor.add(component);
        JButton ok = new JButton("OK");
        ok.addActionListener(new SettingDialogOkListener(this));
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(new SettingDialogCancelListener(this));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        add(text, BorderLayout.NORTH);
        add(editor, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        // Enter presses OK.
        getRootPane().setDefaultButton(ok);
        setSize(300, 180);
    }
}
