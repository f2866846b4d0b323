import java.io.OutputStream;

/**
 * Output stream that discards every byte written to it.
 */
public class DiscardStream extends OutputStream {
  public final Bounds2 owner;

  /**
   * Private constructor: instances can only be made from inside this class.
   */
  private DiscardStream(Bounds2 owner) {
    this.owner = owner;
  }

  @Override
  public void write(int b) {
  }
}
