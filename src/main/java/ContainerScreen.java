/**
 * The screen of an open container (the crafting table's, ...): its title over a panel with the container's slots
 * where they say, each stack drawn as a box with its name's first letters and its count, and the stack the player
 * holds on the cursor at the mouse. A left press takes the slot's stack, puts the held one down, merges the two or
 * swaps them; a right press takes half or puts one down; with shift the stack moves to the container's other part.
 * The wheel scrolls the creative inventory. Escape or the inventory key closes it, and the player's container closes
 * with it.
 */
public class ContainerScreen extends GuiScreen {

    private static final int PANEL_WIDTH = 176;
    private static final int PANEL_HEIGHT = 166;
    /** Where a {@link ScreenListener} sends the slot changes of the container it watches. */
    static final SlotHandler slotHandler = new SlotHandler();

    private final Player2 player;
    private final Container2 container;
    private final String title;
    protected int left;
    protected int top;
    /** How far the creative inventory is scrolled, from 0 (its first rows) to 1 (its last). */
    private float scroll;

    public ContainerScreen(Player2 player, Container2 container, String title) {
        this.player = player;
        this.container = container;
        this.title = title;
    }

    @Override
    public void initGui() {
        // Centres the 176x166 panel. A 320-wide screen gives left (320 - 176) / 2 = 72. A screen
        // smaller than the panel gives a negative offset.
        this.left = (this.width - PANEL_WIDTH) / 2;
        this.top = (this.height - PANEL_HEIGHT) / 2;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawRect(this.left, this.top, this.left + PANEL_WIDTH, this.top + PANEL_HEIGHT, 0xFFC6C6C6);
        this.textRenderer.drawString(this.title, this.left, this.top - 10, 0xFFFFFF);
        for (Slot slot : this.container.slots) {
            int x = this.left + slot.xPosition;
            int y = this.top + slot.yPosition;
            drawRect(x - 1, y - 1, x + 17, y + 17, 0xFF373737);
            // The slot under the mouse is drawn lighter. slotAt runs once per slot each frame, so
            // a container with n slots makes n² checks a frame.
            drawRect(x, y, x + 16, y + 16, slot == this.slotAt(mouseX, mouseY) ? 0xFFC5C5C5 : 0xFF8B8B8B);
            drawStack(this.textRenderer, slot.getStack(), x, y);
        }
        // The held stack is drawn after the slots so it lies on top. The 8-pixel shift puts the
        // mouse at the centre of its 16-pixel box.
        drawStack(this.textRenderer, this.player.inventory.getItemStack(), mouseX - 8, mouseY - 8);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /**
     * A stack as a box with the first two letters of its name (its registry name where the name has no translation)
     * and, above one, its count (also the HUD's hotbar).
     */
    static void drawStack(TextRenderer textRenderer, ItemStack stack, int x, int y) {
        if (stack == null || stack.isEmpty()) {
            return;
        }
        String key = stack.getItem().getUnlocalizedName(stack) + ".name";
        String name = Localization.hasTranslation(key) ? Localization.translate(key)
                : ((ResourceLocation) BlockType2.REGISTRY.getKeyOf(stack.getItem())).getPath();
        // & binds tighter than |, so this is opaque alpha over the hash masked to at most 0x7F per
        // channel. The darker box keeps the white letters readable.
        drawRect(x + 1, y + 1, x + 15, y + 15, 0xFF000000 | name.hashCode() & 0x7F7F7F);
        // Names shorter than two characters are drawn whole. An empty name draws no letters.
        textRenderer.drawString(name.substring(0, Math.min(2, name.length())), x + 2, y + 2, 0xFFFFFF);
        if (stack.stackSize > 1) {
            String count = String.valueOf(stack.stackSize);
            // The count ends at x + 17, the outer edge of the slot's frame, whatever its width.
            textRenderer.drawWithShadow(count, x + 17 - textRenderer.getStringWidth(count), y + 9, 0xFFFFFF);
        }
    }

    /** The wheel scrolls the creative inventory by a row a notch. */
    @Override
    public void mouseScrolled(int wheel) {
        if (this.container instanceof ChestContainer && ((ChestContainer) this.container).canScroll()) {
            ChestContainer creative = (ChestContainer) this.container;
            // Rows past the five shown: 100 items fill (100 + 8) / 9 = 12 rows, so 7 are hidden
            // and each notch moves 1/7.
            int hiddenRows = (creative.items.size() + 8) / 9 - 5;
            // A positive wheel value lowers scroll, towards the first rows. Only the sign counts,
            // so a fast spin still moves one row.
            this.scroll = MathHelper.clamp(this.scroll - Integer.signum(wheel) / (float) hiddenRows, 0.0F, 1.0F);
            creative.scrollTo(this.scroll);
        }
    }

    private Slot slotAt(int mouseX, int mouseY) {
        for (Slot slot : this.container.slots) {
            int x = mouseX - this.left - slot.xPosition;
            int y = mouseY - this.top - slot.yPosition;
            // The hit area takes in the 1-pixel frame, 18 pixels square from -1 to 16, the same as
            // the frame drawn.
            if (x >= -1 && x < 17 && y >= -1 && y < 17) {
                return slot;
            }
        }
        return null;
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        Slot slot = this.slotAt(mouseX, mouseY);
        // Only left (0) and right (1) presses act, and only on a slot.
        if (slot == null || mouseButton > 1) {
            return;
        }
        if (org.lwjgl.input.Keyboard.isKeyDown(org.lwjgl.input.Keyboard.KEY_LSHIFT)) {
            // Shift hands the press to the container by the slot's index in its list.
            this.container.handleSlotClick(this.container.slots.indexOf(slot), mouseButton, true, this.player);
        } else {
            this.click(slot, mouseButton == 1);
        }
        // Sent after either kind of press, so listeners see the new contents.
        this.container.detectAndSendChanges();
    }

    /** A plain press on the slot (right: half or one), with the stack held on the cursor. */
    void click(Slot slot, boolean one) {
        PlayerInventory inventory = this.player.inventory;
        ItemStack held = inventory.getItemStack();
        ItemStack stack = slot.getStack();
        if (!this.container.isSlotAccessible(slot)) {
            // A cell of the creative list is a source of its item: a press gives a copy, or takes the held stack away.
            inventory.setItemStack(held == null && stack != null ? stack.copy() : null);
        } else if (held == null) {
            if (stack != null && slot.canTakeStack(this.player)) {
                // Right takes half rounded up: 5 gives 3 and leaves 2, 1 gives 1.
                inventory.setItemStack(slot.takeStack(one ? (stack.stackSize + 1) / 2 : stack.stackSize));
                // A slot left holding an empty stack is cleared.
                if (slot.getStack() != null && slot.getStack().stackSize <= 0) {
                    slot.putStack(null);
                }
                slot.onTakeItem(this.player, inventory.getItemStack());
            }
        } else if (slot.isItemValid(held)) {
            if (stack == null || stack.isItemEqual(held)) {
                // Room left under the lower of the slot's and the item's limit. With limit 64 and
                // 60 already there, room is 4. It can be negative, and then nothing moves.
                int room = Math.min(slot.getItemStackLimit(held), held.getMaxStackSize()) - (stack == null ? 0 : stack.stackSize);
                int moved = Math.min(one ? 1 : held.stackSize, room);
                if (moved > 0) {
                    ItemStack put = held.splitStack(moved);
                    if (stack != null) {
                        // The put stack is made into the merged one, replacing the slot's stack.
                        put.stackSize += stack.stackSize;
                    }
                    slot.putStack(put);
                    // The cursor is emptied once all of the held stack has gone.
                    inventory.setItemStack(held.stackSize > 0 ? held : null);
                }
            } else if (held.stackSize <= slot.getItemStackLimit(held)) {
                slot.putStack(held);
                inventory.setItemStack(stack);
            }
        }
    }

    @Override
    public void keyTyped(char character, int key) {
        // The inventory key closes the screen as Escape does. Other keys go to the default
        // handling.
        if (key == this.client.options.keyInventory.getId()) {
            this.close();
        } else {
            super.keyTyped(character, key);
        }
    }

    @Override
    public void onClose() {
        this.player.closeScreen();
    }
}
