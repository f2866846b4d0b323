/*
 * Output stream that drops every byte written to it while keeping a reference to its owning
 * DisplaySetup.
 */
import java.io.OutputStream;

public class DisplaySetup$NullOutputStream extends OutputStream {
    public final DisplaySetup owner;

    private DisplaySetup$NullOutputStream(final DisplaySetup owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void write(final int b) {
    }
}
