/*
 * Draws a clickable sprite inside a shape and switches its image, tint and sound as the pointer
 * hovers over it, presses and releases. Pointer callbacks only record two flags: whether the
 * pointer is inside the shape and whether button 0 is held. updateState runs at construction and
 * after each draw. It turns those flags into the shown image and tint, and calls notifyListeners
 * on a press that follows a hover.
 */
import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.Sound;
import org.newdawn.slick.geom.Rectangle;
import org.newdawn.slick.geom.Shape;

public class AnimatedSprite extends ScreenBase {
    /**
     * STATE_ACTIVE outlasts an update only through the early return in updateState, because every
     * other path ends by setting STATE_IDLE.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_ACTIVE = 2;
    private static final int STATE_DONE = 3;

    private Image image;
    private Image secondaryImage;
    private Image tertiaryImage;

    private Color startAnim = Color.white;
    private Color loopAnim = Color.white;
    private Color endAnim = Color.white;

    private Sound startAction;
    private Sound endAction;
    private Shape mover;
    private Image currentImage;
    private Color currentAnim;
    private boolean inside;
    private boolean pressed;
    private int state = STATE_IDLE;
    /**
     * Set when an update sees the pointer inside without a press. A press is acted on only while
     * this is set, so a press must follow a hover that an update has seen.
     */
    private boolean transitioning;

    public AnimatedSprite(Display2 action, Image image, int x,
            int y, ActionHandler2 button) {
        // The hit area is sized from the image, so image must not be null in this constructor.
        this(action, image, x, y, image.getWidth(), image.getHeight());
        addListener(button);
    }

    public AnimatedSprite(Display2 action, Image image, int x,
            int y) {
        this(action, image, x, y, image.getWidth(), image.getHeight());
    }

    public AnimatedSprite(Display2 action, Image image, int x,
            int y, int w, int h, ActionHandler2 button) {
        this(action, image, x, y, w, h);
        addListener(button);
    }

    public AnimatedSprite(Display2 action, Image image, int x,
            int y, int w, int h) {
        this(action, image, new Rectangle(x, y, w, h));
    }

    public AnimatedSprite(Display2 action, Image image, Shape mover) {
        super(action);
        this.mover = mover;
        this.image = image;
        currentImage = image;
        // The hover and press images fall back to the base image until their setters are called.
        secondaryImage = image;
        tertiaryImage = image;
        // Tints set after construction show only after the next updateState.
        currentAnim = startAnim;
        state = STATE_IDLE;
        // Reads the pointer now so the first update matches it. If the button is already held
        // here, pressed is set, but transitioning is false, so no listener is notified.
        Input m = action.getDisplayMode();
        inside = this.mover.contains(m.getMouseX(), m.getMouseY());
        pressed = m.isMouseButtonDown(0);
        updateState();
    }

    public void setPosition(float x, float y) {
        if (mover != null) {
            mover.setX(x);
            mover.setY(y);
        }
    }

    public void setX(float x) {
        mover.setX(x);
    }

    public void setY(float y) {
        mover.setY(y);
    }

    @Override
    public int getLeft() {
        return (int)mover.getX();
    }

    @Override
    public int getTop() {
        return (int)mover.getY();
    }

    public void setStartAnim(Color anim) {
        startAnim = anim;
    }

    public void setLoopAnim(Color anim) {
        loopAnim = anim;
    }

    public void setEndAnim(Color anim) {
        endAnim = anim;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setSecondaryImage(Image secondaryImage) {
        this.secondaryImage = secondaryImage;
    }

    public void setTertiaryImage(Image tertiaryImage) {
        this.tertiaryImage = tertiaryImage;
    }

    @Override
    public void drawBackground(Display2 action, Graphics canvas) {
        if (currentImage != null) {
            // Centres the image in the shape's bounds with integer halving. A 100-wide shape at x
            // 10 with a 60-wide image gives x = 10 + 20 = 30. An image wider than the shape gets a
            // negative offset and overhangs it.
            int x = (int)(mover.getX() + (getWidth() - currentImage
                    .getWidth()) / 2);
            int y = (int)(mover.getY() + (getHeight() - currentImage
                    .getHeight()) / 2);
            currentImage.draw(x, y, currentAnim);
        } else {
            // With no image, the shape itself is filled in the current tint.
            canvas.setColor(currentAnim);
            canvas.fill(mover);
        }
        // State is updated after drawing, so a change of image or tint shows on the next draw.
        updateState();
    }

    private void updateState() {
        // Leaving the shape restores the base look, and the reset at the end drops any pending
        // press.
        if (!inside) {
            currentImage = image;
            currentAnim = startAnim;
            state = STATE_IDLE;
            transitioning = false;
        } else if (pressed) {
            // While the button stays held after activation, this returns early so listeners are
            // notified once per press, not on every frame. pressed stays set on this path.
            if (state == STATE_ACTIVE) return;
            if (!transitioning) return;
            if (endAction != null) endAction.play();
            currentImage = tertiaryImage;
            currentAnim = endAnim;
            state = STATE_ACTIVE;
            notifyListeners();
            transitioning = false;
            return;
        } else {
            // Hovering without a press arms the next press and shows the secondary image with the
            // loop tint.
            transitioning = true;
            if (state != STATE_DONE) {
                if (startAction != null) startAction.play();
                currentImage = secondaryImage;
                currentAnim = loopAnim;
                state = STATE_DONE;
            }
        }
        // unless returned above, the pressed flag and state are reset
        pressed = false;
        state = STATE_IDLE;
    }

    public void setStartAction(Sound action) {
        startAction = action;
    }

    public void setEndAction(Sound action) {
        endAction = action;
    }

    @Override
    public void playLevelEvent(int event, int x, int y, int data) {
        // Uses the y and data arguments as the point tested against the shape. event and x are
        // ignored.
        inside = mover.contains(y, data);
    }

    @Override
    public void broadcastLevelEvent(int a, int b, int c, int d) {
        playLevelEvent(a, b, c, d);
    }

    @Override
    public void setBlockDirty(int button, int x, int y) {
        // Press event: only button 0 sets pressed, and the visible change waits for the next
        // updateState.
        inside = mover.contains(x, y);
        if (button == 0) pressed = true;
    }

    @Override
    public void markChunkDirty(int button, int x, int y) {
        // Release event: clearing pressed sends the next update back to the hover branch.
        inside = mover.contains(x, y);
        if (button == 0) pressed = false;
    }

    /**
     * Returns mover's height.
     */
    @Override
    public int getHeight() {
        // Bounds span truncated to int. drawBackground centres the image with it.
        return (int)(mover.getMaxY() - mover.getY());
    }

    /**
     * Returns mover's width.
     */
    @Override
    public int getWidth() {
        return (int)(mover.getMaxX() - mover.getX());
    }

    public boolean isInside() {
        return inside;
    }

    @Override
    public void setLocation(int x, int y) {
        setPosition(x, y);
    }
}
