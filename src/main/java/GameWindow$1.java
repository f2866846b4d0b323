import org.lwjgl.opengl.Display;

// Loader thread: runs game.start(); on failure it prints the stack trace, destroys the LWJGL Display
// if created, hides the frame and shows an error panel before revalidating.
public class GameWindow$1 extends Thread {
  public final GameWindow window;

  public GameWindow$1(GameWindow window) {
    this.window = window;
  }

  @Override
  public void run() {
    try {
      this.window.game.start();
    } catch (Exception e) {
      e.printStackTrace();

      if (Display.isCreated()) {
        Display.destroy();
      }

      this.window.frame.setVisible(false);
      this.window.add(new GameWindow$ErrorPanel(this.window, e));
      this.window.validate();
    }
  }
}
