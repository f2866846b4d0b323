/**
 * The furnace's screen: the container screen with the fire under the input (its height the fuel left burning)
 * and the arrow to the output (its length the input's cooking progress).
 */
public class FurnaceScreen extends ContainerScreen {

    private final FurnaceContainer furnace;

    public FurnaceScreen(Player2 player, FurnaceContainer furnace, String title) {
        super(player, furnace, title);
        this.furnace = furnace;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        super.drawScreen(mouseX, mouseY, partialTicks);
        // The flame is up to 14 pixels, drawn upward from y 50: burn left 0.5 gives 7, from top +
        // 43 to top + 50.
        int flame = Math.round(14 * this.furnace.getBurnLeft());
        drawRect(this.left + 57, this.top + 50 - flame, this.left + 71, this.top + 50, 0xFFFF8000);
        // The arrow grows up to 24 pixels rightward from x 79 and is 4 pixels tall.
        drawRect(this.left + 79, this.top + 41, this.left + 79 + Math.round(24 * this.furnace.getCookProgress()),
                this.top + 45, 0xFFFFFFFF);
    }
}
