/**
 * A player's points of one objective; each change is reported to the scoreboard.
 */
public class Score {
    private final Scoreboard scoreboard;
    private final ScoreObjective objective;
    private final String playerName;
    private int points;

    public Score(Scoreboard scoreboard, ScoreObjective objective, String playerName) {
        this.scoreboard = scoreboard;
        this.objective = objective;
        this.playerName = playerName;
    }

    public ScoreObjective getObjective() {
        return this.objective;
    }

    public String getPlayerName() {
        return this.playerName;
    }

    public int getScorePoints() {
        return this.points;
    }

    public void setScorePoints(int points) {
        this.points = points;
        // Every set is reported to the scoreboard, even when the value is unchanged.
        this.scoreboard.onScoreUpdated(this);
    }

    /** Adds the amount; a read-only criterion's score is not changed this way. */
    public void increaseScore(int amount) {
        // Only this method checks read-only. setScorePoints changes any score.
        if (this.objective.getSource().isReadOnly()) {
            throw new IllegalStateException("Cannot modify read-only score");
        }
        // This is a plain int sum, so it wraps: Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
        this.setScorePoints(this.points + amount);
    }
}
