import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.TextArea;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Shown by GameWindow in place of the game when it fails to start: the stack trace.
 */
public class GameWindow$ErrorPanel extends Panel {
    public final GameWindow window;

    public GameWindow$ErrorPanel(GameWindow window, Exception e) {
        this.window = window;
        StringWriter trace = new StringWriter();
        // The full trace, with its causes, goes into the panel's text rather than to the console.
        e.printStackTrace(new PrintWriter(trace));
        TextArea text = new TextArea("The game could not start:\n" + trace);
        // Read-only: the text can be read but not changed.
        text.setEditable(false);
        setLayout(new BorderLayout());
        add(text, BorderLayout.CENTER);
    }
}
