import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * The screen base: a full-window GUI over the game, sized in GUI units, with its buttons and at most
 * one scrolling list. While it is open the client hands it the keyboard and the mouse; Escape closes
 * it back to the screen it was opened from (its parent), or to the game.
 */
public class GuiScreen extends Surface {

    public GameClient client;
    public TextRenderer textRenderer;
    public int width;
    public int height;
    /** The screen that this one closes back to; null closes to the game. */
    public GuiScreen parent;
    protected final List<BaseButton> buttons = new ArrayList<>();
    /** The list that the screen draws under its buttons and hands the mouse to, if any. */
    protected ScrollList list;
    private BaseButton pressedButton;

    /** Lays the screen out for the size; called when it is opened and when the GUI size changes. */
    public void init(GameClient client, int width, int height) {
        this.client = client;
        this.textRenderer = client.fontRenderer;
        this.width = width;
        this.height = height;
        // Both are cleared before initGui so that a resize rebuilds the layout instead of adding a
        // second set of buttons or keeping a stale list.
        this.buttons.clear();
        this.list = null;
        initGui();
    }

    /** Adds the buttons and the list. */
    public void initGui() {
    }

    /** Dims the game behind the screen. */
    public void drawBackground() {
        fillGradient(0, 0, this.width, this.height, 0xC0101010, 0xD0101010);
    }

    /** Draws the list, then the buttons. */
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        if (this.list != null) {
            this.list.draw(mouseX, mouseY, partialTicks);
        }
        for (BaseButton button : this.buttons) {
            button.render(this.client, mouseX, mouseY);
        }
    }

    /** Hands the keyboard and mouse events since the last frame to the screen. */
    public void handleInput() {
        while (Mouse.next()) {
            // Maps display pixels to GUI units. LWJGL counts mouse Y up from the bottom, so Y is
            // flipped, and the -1 makes the top row height - 1. With width 427 and displayWidth
            // 854, event X 400 gives 200.
            int x = Mouse.getEventX() * this.width / this.client.displayWidth;
            int y = this.height - Mouse.getEventY() * this.height / this.client.displayHeight - 1;
            int button = Mouse.getEventButton();
            // LWJGL reports button -1 for move-only and wheel-only events, so those never count as
            // a press or a release.
            if (button >= 0 && Mouse.getEventButtonState()) {
                mouseClicked(x, y, button);
            } else if (button >= 0) {
                mouseReleased(x, y, button);
            }
            if (Mouse.getEventDWheel() != 0) {
                mouseScrolled(Mouse.getEventDWheel());
            }
            // A handler may have closed or replaced this screen. The remaining events stay queued
            // for whatever comes next, and the keyboard loop is skipped.
            if (this.client.currentScreen != this) {
                return;
            }
        }
        while (Keyboard.next()) {
            // Only key-down events are passed on; key releases are dropped.
            if (Keyboard.getEventKeyState()) {
                keyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
            }
            if (this.client.currentScreen != this) {
                return;
            }
        }
    }

    /** The mouse wheel turned (above zero: away from the user): the list scrolls by half a row. */
    public void mouseScrolled(int wheel) {
        if (this.list != null) {
            // A positive wheel value scrolls by minus half a row. With slotHeight 36 that is -18;
            // with slotHeight 25, integer division gives -12.
            this.list.scrollBy(-Integer.signum(wheel) * this.list.slotHeight / 2);
        }
    }

    /** A key went down; Escape closes the screen. */
    public void keyTyped(char character, int key) {
        if (key == Keyboard.KEY_ESCAPE) {
            close();
        }
    }

    /** A mouse button went down at x, y: the list, then the buttons under it are asked. */
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // The list sees the click first, and if it takes the click the buttons never see it.
        if (this.list != null && this.list.mouseClicked(mouseX, mouseY, mouseButton)) {
            return;
        }
        if (mouseButton == 0) {
            // Iterates a copy so that actionPerformed may close the screen or re-run init without
            // breaking the loop. Only the first hovered button gets the press.
            for (BaseButton button : new ArrayList<>(this.buttons)) {
                if (button.isHovered(this.client, mouseX, mouseY)) {
                    this.pressedButton = button;
                    actionPerformed(button);
                    return;
                }
            }
        }
    }

    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {
        if (this.list != null) {
            this.list.mouseReleased(mouseX, mouseY, mouseButton);
        }
        if (this.pressedButton != null && mouseButton == 0) {
            // The release goes to the button that took the press, even if the mouse has left it,
            // so a slider stops dragging. Only the left button counts.
            this.pressedButton.moveTo(mouseX, mouseY);
            this.pressedButton = null;
        }
    }

    /** A button was pressed; the Done button (id 200) closes the screen. */
    protected void actionPerformed(BaseButton button) {
        if (button.id == 200) {
            close();
        }
    }

    /** Adds the Done button at the bottom centre. */
    protected void addDoneButton() {
        // Id 200 is the one actionPerformed treats as Done.
        this.buttons.add(new BaseButton(200, this.width / 2 - 100, this.height - 27, Localization.translate("gui.done")));
    }

    /** Runs each game tick while the screen is open. */
    public void tick() {
    }

    /** Goes back to the parent screen, or to the game. */
    public void close() {
        this.client.displayScreen(this.parent);
    }

    /** Called when another screen (or none) replaces this one. */
    public void onClose() {
    }
}
