import java.io.OutputStream;
import org.newdawn.slick.Input;

/**
 * Output stream that discards every byte written to it.
 */
public class DiscardStream extends OutputStream {
  public final Input owner;

  /**
   * Private constructor: instances can only be made from inside this class.
   */
  private DiscardStream(Input owner) {
    this.owner = owner;
  }

  @Override
  public void write(int b) {
  }
}
