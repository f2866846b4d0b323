/**
 * Mutable holder, filled and read through its accessors, for a description node, a ProfileSlot of
 * player counts and profiles, a Tag of name and protocol, and a favicon string.
 */
public class SelectorEntry {
    private ValueNode description;
    private ProfileSlot players;
    private Tag version;
    /**
     * Stays null until setFavicon is called.
     */
    private String favicon;

    public ValueNode getDescription() {
        return description;
    }

    public void setDescription(ValueNode description) {
        this.description = description;
    }

    public ProfileSlot getPlayers() {
        return players;
    }

    public void setPlayers(ProfileSlot players) {
        this.players = players;
    }

    public Tag getVersion() {
        return version;
    }

    public void setVersion(Tag version) {
        this.version = version;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getFavicon() {
        return favicon;
    }
}
