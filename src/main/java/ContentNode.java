import java.util.Collection;

/**
 * A team: its name, its members, how its members' names are written, and its rules.
 */
public abstract class ContentNode {
    /** Whom a team's name tags and death messages are shown to. */
    public enum Category {
        ALWAYS, NEVER, HIDE_FOR_OTHER_TEAMS, HIDE_FOR_OWN_TEAM
    }

    public abstract Category getParentCategory();

    public abstract String getDisplayName();

    public boolean isSameAs(ContentNode contentNode) {
        // Identity, not equality: two separate nodes with identical content are never the same.
        return this == contentNode;
    }

    public abstract boolean isValid();

    public abstract boolean isEnabled();

    public abstract String resolve(String text);

    public abstract Category getCategory();

    /**
     * A raw Collection; its element type is not fixed here.
     */
    public abstract Collection getChildren();

    // Hands back the given exception unchanged so it can be rethrown.
    private static WrappedException rethrow(WrappedException exception) {
        return exception;
    }
}
