/**
 * The options screen: the options rows (ButtonList) and a switch for each part of the player's model
 * (SizedGrid); every change is saved to options.txt.
 */
public class SettingsScreen extends GuiScreen {

    public static String getLabel(SettingsScreen screen, ItemType part) {
        boolean shown = screen.client.options.isModelPartShown(part);
        return Localization.translate(part.getTranslationKey()) + ": " + (shown ? "ON" : "OFF");
    }

    @Override
    public void initGui() {
        this.list = new ButtonList(this.client, this.width, this.height, 24, 88, 25, ButtonStyle.values());
        ItemType[] parts = ItemType.values();
        for (int i = 0; i < parts.length; ++i) {
            // Two columns 160 apart from x = width/2 - 155, and rows 24 apart from y = 94. Part 3,
            // for example, lands at width/2 + 5, 118. Button ids are 100 plus the part's index.
            this.buttons.add(new SizedGrid(this, 100 + i, this.width / 2 - 155 + i % 2 * 160, 94 + i / 2 * 24, 150, 20, parts[i], null));
        }
        addDoneButton();
    }

    @Override
    protected void actionPerformed(BaseButton button) {
        if (button instanceof SizedGrid) {
            this.client.options.toggleModelPart(SizedGrid.getSettings((SizedGrid) button));
            // The label is rebuilt after the toggle so it shows the new state.
            button.displayString = getLabel(this, SizedGrid.getSettings((SizedGrid) button));
        } else {
            super.actionPerformed(button);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawBackground();
        // Background first, then the buttons, then the title drawn over them.
        super.drawScreen(mouseX, mouseY, partialTicks);
        drawCenteredString(this.textRenderer, Localization.translate("options.title"), this.width / 2, 8, 0xFFFFFF);
    }
}
