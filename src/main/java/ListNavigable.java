import java.util.ArrayList;
import java.util.List;

/**
 * The menu's first page: its categories. None is in the build yet (the player and team pages need
 * the client's player list), so the page is empty.
 */
public class ListNavigable implements Navigable {

    /**
     * Returned as is, so callers share this list.
     */
    private final List nodes = new ArrayList();

    @Override
    public List getNodes() {
        return this.nodes;
    }

    @Override
    public ValueNode getBounds() {
        // A new text part on every call.
        return new LiteralText(Localization.translate("spectatorMenu.root.prompt"));
    }
}
