/**
 * An objective of the scoreboard: its name, the criterion that counts it, its display name and
 * render type (all kept by {@link ConfigBinding}).
 */
public class ScoreObjective extends ConfigBinding {

    public ScoreObjective(Scoreboard scoreboard, String name, Registrable criterion) {
        // Built directly rather than by Scoreboard.addObjective, it is in none of the scoreboard's
        // maps.
        super(scoreboard, name, criterion);
    }
}
