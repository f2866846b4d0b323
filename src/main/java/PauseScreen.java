/**
 * The screen that Escape opens over the game: back to the game, and a button for each of the other
 * screens, which close back to this one.
 */
public class PauseScreen extends GuiScreen {

    @Override
    public void initGui() {
        // Full buttons are 200 wide and centred. Pairs are 98 wide with a gap of 4, hence x and x
        // + 102.
        int x = this.width / 2 - 100;
        // Rows are 24 apart.
        int y = this.height / 4 + 8;
        this.buttons.add(new BaseButton(0, x, y, Localization.translate("menu.returnToGame")));
        this.buttons.add(new BaseButton(1, x, y + 24, 98, 20, Localization.translate("menu.options")));
        this.buttons.add(new BaseButton(2, x + 102, y + 24, 98, 20, Localization.translate("menu.controls")));
        this.buttons.add(new BaseButton(3, x, y + 48, 98, 20, Localization.translate("menu.info")));
        this.buttons.add(new BaseButton(4, x + 102, y + 48, 98, 20, Localization.translate("menu.resourcePacks")));
        this.buttons.add(new BaseButton(5, x, y + 72, Localization.translate("menu.statistics")));
    }

    @Override
    protected void actionPerformed(BaseButton button) {
        GuiScreen next = null;
        // Each case must match an id given in initGui. An unknown id does nothing.
        switch (button.id) {
            case 0:
                // Returning to the game opens no other screen, so no parent is set.
                close();
                return;
            case 1:
                next = new SettingsScreen();
                break;
            case 2:
                next = new ScreenDimensions();
                break;
            case 3:
                next = new TwoColumnScreen();
                break;
            case 4:
                next = new PackScreen();
                break;
            case 5:
                next = new ItemBrowserScreen();
                break;
            default:
                break;
        }
        if (next != null) {
            // The parent is set so the opened screen can close back to this one.
            next.parent = this;
            this.client.displayScreen(next);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawBackground();
        drawCenteredString(this.textRenderer, Localization.translate("menu.game"), this.width / 2, 40, 0xFFFFFF);
        // Buttons are drawn last so they appear over the background and the title.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
