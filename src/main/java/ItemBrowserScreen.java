/**
 * The statistics screen: the general statistics, the blocks or the items, one list at a time,
 * picked with the buttons at the bottom.
 */
public class ItemBrowserScreen extends GuiScreen {

    private ScrollList general;
    private ItemSorter blocks;
    private ItemSorter items;

    /**
     * These static accessors let the lists reach the screen's fields.
     */
    public static StatValues getKeyProvider(ItemBrowserScreen screen) {
        return screen.client.stats;
    }

    public static TextRenderer getLeftIcon(ItemBrowserScreen screen) {
        return screen.textRenderer;
    }

    public static TextRenderer getFont(ItemBrowserScreen screen) {
        return screen.textRenderer;
    }

    public static TextMetrics getTextMeasurer(ItemBrowserScreen screen) {
        return TextMetrics.instance;
    }

    @Override
    public void initGui() {
        this.general = new ItemListWidget(this, this.client);
        this.blocks = new AltItemSorter(this);
        this.items = new ItemSorter(this);
        this.list = this.general;
        String[] names = {"stat.generalButton", "stat.blocksButton", "stat.itemsButton"};
        for (int i = 0; i < names.length; ++i) {
            // Buttons get ids 1 to 3 and are 80 wide, side by side, at x = centre - 120, - 40 and
            // + 40.
            this.buttons.add(new BaseButton(1 + i, this.width / 2 - 120 + i * 80, this.height - 52, 80, 20, Localization.translate(names[i])));
        }
        addDoneButton();
    }

    @Override
    protected void actionPerformed(BaseButton button) {
        ScrollList[] lists = {this.general, this.blocks, this.items};
        if (button.id >= 1 && button.id <= 3) {
            // The id picks the list: the blocks button, id 2, shows lists[1].
            this.list = lists[button.id - 1];
        } else {
            // Any other id goes to the base screen.
            super.actionPerformed(button);
        }
    }

    /** Draws the screen's background; the lists call it before their rows. */
    public void updateItems() {
        drawBackground();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // The base screen draws first, so the title is drawn over it.
        super.drawScreen(mouseX, mouseY, partialTicks);
        drawCenteredString(this.textRenderer, Localization.translate("gui.stats"), this.width / 2, 8, 0xFFFFFF);
    }
}
