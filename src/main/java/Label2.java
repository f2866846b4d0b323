import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * A team of the scoreboard: the names of its members, the prefix and suffix around them, friendly
 * fire, seeing invisible team mates, and whom name tags and death messages show to. Each change is
 * reported to the scoreboard.
 */
public class Label2 extends ContentNode {
    private final Scoreboard scoreboard;
    private final String name;
    /**
     * A set, so adding a name twice keeps it once and the member order is not fixed.
     */
    private final Set<String> members = new HashSet<>();
    private String teamName;
    private String prefix = "";
    private String suffix = "";
    private boolean friendlyFire = true;
    private boolean seeInvisibles = true;
    private Category nameTagVisibility = Category.ALWAYS;
    private Category deathMessageVisibility = Category.ALWAYS;
    /**
     * -1 means no colour until setColor is called.
     */
    private int color = -1;

    public Label2(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
        // The shown name starts out as the key; setTeamName changes only the shown name, never the
        // key.
        this.teamName = name;
    }

    /** The team's key. */
    @Override
    public String getDisplayName() {
        return this.name;
    }

    /** The name it is shown under. */
    public String getTeamName() {
        return this.teamName;
    }

    /** The name it is shown under, as the player list and the spectator menu call it. */
    public String getText() {
        return this.getTeamName();
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
        // Every setter reports to the scoreboard, even when the new value equals the old one.
        this.scoreboard.updateTeam(this);
    }

    public String getPrefix() {
        return this.prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
        this.scoreboard.updateTeam(this);
    }

    public String getSuffix() {
        return this.suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
        this.scoreboard.updateTeam(this);
    }

    /** The member's name between the team's prefix and suffix. */
    @Override
    public String resolve(String text) {
        // For example, prefix "[" and suffix "]" turn "abc" into "[abc]"; both default to "",
        // leaving the name as is.
        return this.prefix + text + this.suffix;
    }

    /** Whether members can hurt each other. */
    @Override
    public boolean isValid() {
        return this.friendlyFire;
    }

    public void setFriendlyFire(boolean friendlyFire) {
        this.friendlyFire = friendlyFire;
        this.scoreboard.updateTeam(this);
    }

    /** Whether members see invisible team mates. */
    @Override
    public boolean isEnabled() {
        return this.seeInvisibles;
    }

    public void setSeeInvisibles(boolean seeInvisibles) {
        this.seeInvisibles = seeInvisibles;
        this.scoreboard.updateTeam(this);
    }

    /** Whom the members' name tags show to. */
    @Override
    public Category getParentCategory() {
        return this.nameTagVisibility;
    }

    public void setNameTagVisibility(Category visibility) {
        this.nameTagVisibility = visibility;
        this.scoreboard.updateTeam(this);
    }

    /** Whom the members' death messages show to. */
    @Override
    public Category getCategory() {
        return this.deathMessageVisibility;
    }

    public void setDeathMessageVisibility(Category visibility) {
        this.deathMessageVisibility = visibility;
        this.scoreboard.updateTeam(this);
    }

    /** The colour index of the team's sidebar slot, -1 for none. */
    public int getColor() {
        return this.color;
    }

    public void setColor(int color) {
        this.color = color;
        this.scoreboard.updateTeam(this);
    }

    /** The members' names. */
    @Override
    public Collection getChildren() {
        // Returns the set itself, not a copy, and changing membership through it does not call
        // updateTeam.
        return this.members;
    }
}
