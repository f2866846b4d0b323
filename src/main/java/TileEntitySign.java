/**
 * A sign: four lines of text, and whether a player may still edit them.
 */
public class TileEntitySign extends BlockEntity {

    /**
     * There are always four lines, empty strings rather than null.
     */
    public final String[] signText = {"", "", "", ""};
    private boolean editable = true;

    public boolean isEditable() {
        return this.editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /** A player used the sign: true when it has text for the player to act on. */
    public boolean ai29dy(Player2 player) {
        // True as soon as one line has text. An all-empty sign gives false whoever the player is.
        for (String line : this.signText) {
            if (!line.isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
