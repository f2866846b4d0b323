import java.util.Arrays;
import java.util.List;

import org.lwjgl.opengl.GL11;

/**
 * The HUD drawn over the game: the hotbar with its selected slot, the chat, the notification labels
 * (LabelTracker) sliding in at the top right, and the player list while its key is held.
 */
public class IngameGui extends Surface {

    private final GameClient client;
    private final ChatGui chatGui;
    /** The hotbar slot chosen with the hotbar keys or the mouse wheel. */
    public int selectedSlot;

    public IngameGui(GameClient client) {
        this.client = client;
        this.chatGui = new ChatGui(client);
    }

    public ChatGui getChatGui() {
        return this.chatGui;
    }

    public void tick() {
        this.chatGui.tick();
        for (Object label : LabelTracker.registry) {
            ((LabelTracker) label).dispose();
        }
    }

    /** Moves the hotbar selection one slot against the wheel, wrapping round. */
    public void scrollHotbar(int wheel) {
        // floorMod keeps the slot in 0 to 8: from slot 0 a positive wheel gives -1, which wraps to
        // 8.
        this.selectedSlot = Math.floorMod(this.selectedSlot - Integer.signum(wheel), 9);
    }

    public void render(int width, int height) {
        // The bar is 182 wide and centred: at width 320 it runs from 69 to 251.
        int left = width / 2 - 91;
        drawRect(left, height - 22, left + 182, height, 0x80000000);
        for (int i = 0; i < 9; ++i) {
            drawRect(left + i * 20 + 2, height - 20, left + i * 20 + 20, height - 2, 0x40FFFFFF);
        }
        int slot = left + this.selectedSlot * 20;
        // The white frame is 24 pixels square, and the dark square inside it leaves a 2-pixel
        // border.
        drawRect(slot - 1, height - 23, slot + 23, height + 1, 0xFFFFFFFF);
        drawRect(slot + 1, height - 21, slot + 21, height - 1, 0xFF202020);
        // The player check is in the loop condition, so with no player no stacks are drawn.
        for (int i = 0; this.client.player != null && i < 9; ++i) {
            ContainerScreen.drawStack(this.client.fontRenderer, this.client.player.inventory.mainInventory[i], left + i * 20 + 3, height - 19);
        }
        this.chatGui.render(height - 48, this.client.currentScreen instanceof ChatScreen);
        int y = 4;
        for (Object object : LabelTracker.registry) {
            LabelTracker label = (LabelTracker) object;
            // Labels stack down from y 4, 16 apart; each box is the label's refs plus 8 wide,
            // measured from the right edge.
            drawRect(width - label.refs - 8, y, width, y + 14, 0xA0000000);
            this.client.fontRenderer.drawString(label.label, width - label.refs - 4, y + 3, label.color & 0xFFFFFF);
            y += 16;
        }
        if (this.client.options.keyPlayerList.isFlagged() && this.client.currentScreen == null) {
            List<String> names = Arrays.asList(this.client.config.authConfig.account.username);
            int top = 10;
            for (String name : names) {
                drawRect(width / 2 - 60, top, width / 2 + 60, top + 9, 0x80000000);
                drawCenteredString(this.client.fontRenderer, name, width / 2, top + 1, 0xFFFFFF);
                top += 10;
            }
        }
        // Leaves the GL colour opaque white for whatever is drawn after the HUD.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
