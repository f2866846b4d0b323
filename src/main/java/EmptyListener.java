import org.newdawn.slick.Input;

/**
 * Input listener that does nothing by default: subclasses override the callbacks they need under
 * the 2D library's names, and the served Input's callbacks are passed on to those names.
 */
public class EmptyListener implements CompositeHandler, org.newdawn.slick.InputListener {

    public void setBounds(Input input) {
    }

    public boolean isFinished() {
        // True by default; a subclass returning false makes the library hold back events.
        return true;
    }

    public void cancel() {
    }

    public void resume() {
    }

    public void playRecord(int change) {
    }

    public void sendBlockEvent(int button, int x, int y, int clickCount) {
    }

    public void setBlockDirty(int button, int x, int y) {
    }

    public void markChunkDirty(int button, int x, int y) {
    }

    public void playLevelEvent(int oldX, int oldY, int newX, int newY) {
    }

    public void broadcastLevelEvent(int oldX, int oldY, int newX, int newY) {
    }

    /** A key went down; passed on to onCharDown, the other name the library uses for it. */
    public void write(int key, char c) {
        // Passes the key on: a subclass overriding write skips onCharDown unless it calls super.
        onCharDown(key, c);
    }

    public void onCharDown(int key, char c) {
    }

    public void writeCharAt(int key, char c) {
    }

    public void onSetA(int controller) {
    }

    public void onSetB(int controller) {
    }

    public void onSetC(int controller) {
    }

    public void onSetD(int controller) {
    }

    public void onSetE(int controller) {
    }

    public void onSetF(int controller) {
    }

    public void onSetG(int controller) {
    }

    public void onSetH(int controller) {
    }

    public void onSetPair(int controller, int button) {
    }

    public void onSetPairAlt(int controller, int button) {
    }

    /**
     * The library's callbacks from here on only forward, one to one, to the names above; override
     * those names, or the forwarding is lost.
     */
    public void setInput(Input input) {
        setBounds(input);
    }

    public boolean isAcceptingInput() {
        return isFinished();
    }

    public void inputEnded() {
        cancel();
    }

    public void inputStarted() {
        resume();
    }

    public void mouseWheelMoved(int change) {
        playRecord(change);
    }

    public void mouseClicked(int button, int x, int y, int clickCount) {
        sendBlockEvent(button, x, y, clickCount);
    }

    public void mousePressed(int button, int x, int y) {
        setBlockDirty(button, x, y);
    }

    public void mouseReleased(int button, int x, int y) {
        markChunkDirty(button, x, y);
    }

    public void mouseMoved(int oldX, int oldY, int newX, int newY) {
        playLevelEvent(oldX, oldY, newX, newY);
    }

    public void mouseDragged(int oldX, int oldY, int newX, int newY) {
        broadcastLevelEvent(oldX, oldY, newX, newY);
    }

    /**
     * A key press goes through write, so write and onCharDown both see it.
     */
    public void keyPressed(int key, char c) {
        write(key, c);
    }

    public void keyReleased(int key, char c) {
        writeCharAt(key, c);
    }

    /**
     * Directions map in order: left pressed and released to A and B, right to C and D, up to E and
     * F, down to G and H.
     */
    public void controllerLeftPressed(int controller) {
        onSetA(controller);
    }

    public void controllerLeftReleased(int controller) {
        onSetB(controller);
    }

    public void controllerRightPressed(int controller) {
        onSetC(controller);
    }

    public void controllerRightReleased(int controller) {
        onSetD(controller);
    }

    public void controllerUpPressed(int controller) {
        onSetE(controller);
    }

    public void controllerUpReleased(int controller) {
        onSetF(controller);
    }

    public void controllerDownPressed(int controller) {
        onSetG(controller);
    }

    public void controllerDownReleased(int controller) {
        onSetH(controller);
    }

    /**
     * Buttons go to onSetPair when pressed and onSetPairAlt when released.
     */
    public void controllerButtonPressed(int controller, int button) {
        onSetPair(controller, button);
    }

    public void controllerButtonReleased(int controller, int button) {
        onSetPairAlt(controller, button);
    }
}
