import java.awt.Canvas;

// Canvas that notifies the window via onCanvasAdded() once added, and calls releaseResources() on removeNotify.
public class GameWindow$2 extends Canvas {
  public final GameWindow window;

  public GameWindow$2(GameWindow window) {
    this.window = window;
  }

  @Override
  public final void addNotify() {
    super.addNotify();
    this.window.onCanvasAdded();
  }

  @Override
  public final void removeNotify() {
    GameWindow.releaseResources(this.window);
    super.removeNotify();
  }
}
