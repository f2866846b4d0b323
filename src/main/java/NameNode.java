/**
 * Text that shows a player's score of an objective: its label is the player's name (or a selector,
 * or "*" for the reader), its scope the objective, and its own text the score once it is known.
 */
public class NameNode extends TextComponent {
    private final String playerName;
    private final String scope;
    /**
     * Starts empty, so getName gives empty text rather than null until a score is set.
     */
    private String value = "";

    public NameNode(String playerName, String scope) {
        this.playerName = playerName;
        this.scope = scope;
    }

    /** The player whose score is shown. */
    @Override
    public String getLabel() {
        return this.playerName;
    }

    public String getScope() {
        return this.scope;
    }

    /** The score as text. */
    @Override
    public String getName() {
        return this.value;
    }

    public void setName(String value) {
        this.value = value;
    }

    @Override
    public ValueNode copy() {
        // The copy keeps the same player, objective and score text as this one.
        NameNode copy = new NameNode(this.playerName, this.scope);
        copy.setName(this.value);
        return this.copyRest(copy);
    }
}
