import java.util.ArrayList;
import java.util.List;

/**
 * The pack list: the default pack and each folder of the resource pack directory, with the name,
 * description and icon each gives.
 */
public class PackScreen extends GuiScreen {

    @Override
    public void initGui() {
        List<DelegatingEntry> entries = new ArrayList<>();
        // One entry per pack, in the order the manager lists them.
        for (ResourceProvider2 pack : this.client.getResourceManager().getPacks()) {
            entries.add(new DelegatingEntry(this.client, new Holder(pack)));
        }
        this.list = new SelectionList(this.client, 200, this.height, entries) {
            @Override
            public String getTitle() {
                return Localization.translate("resourcePack.title");
            }
        };
        // Centres the 200-wide list; a width of 320 gives 60 to 260.
        this.list.left = this.width / 2 - 100;
        this.list.right = this.width / 2 + 100;
        addDoneButton();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // Drawn before super, so the list and buttons draw over it.
        drawBackground();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
