import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The scoreboard: objectives by name and by criterion, each player's scores, the teams with their
 * members, and the objective shown in each of the 19 display slots (0 list, 1 sidebar, 2 below the
 * name, 3-18 the sidebar of one team colour). Each change calls one of the on... hooks, which
 * subclasses override to pass it on.
 */
public class Scoreboard {
    private final Map<String, ScoreObjective> objectives = new HashMap<>();
    private final Map<Registrable, List<ScoreObjective>> byCriterion = new HashMap<>();
    /**
     * The LinkedHashMap keeps players in the order they first got a score. getScores keeps that
     * order for equal points.
     */
    private final Map<String, Map<ScoreObjective, Score>> scores = new LinkedHashMap<>();
    /**
     * The slot index is not range-checked. An index outside 0-18 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final ScoreObjective[] displaySlots = new ScoreObjective[19];
    private final Map<String, Label2> teams = new HashMap<>();
    /**
     * This is the reverse index of each team's children. Both must change together.
     */
    private final Map<String, Label2> teamOfPlayer = new HashMap<>();

    public ScoreObjective getObjective(String name) {
        return this.objectives.get(name);
    }

    /** A new objective; a name can be taken once. */
    public ScoreObjective addObjective(String name, Registrable criterion) {
        if (this.objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        }
        ScoreObjective objective = new ScoreObjective(this, name, criterion);
        // The duplicate check runs first, so a rejected name leaves neither map changed.
        this.byCriterion.computeIfAbsent(criterion, c -> new ArrayList<>()).add(objective);
        this.objectives.put(name, objective);
        this.onObjectiveDisplayRemoved(objective);
        return objective;
    }

    public Collection getObjectives() {
        // This is a live view. Adding or removing objectives changes it.
        return this.objectives.values();
    }

    /** The objectives that count the criterion. */
    public Collection getObjectivesByCriterion(Registrable criterion) {
        List<ScoreObjective> list = this.byCriterion.get(criterion);
        // A copy is returned, so a caller can remove objectives while going through it.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Drops the objective with its scores and clears the slots that show it. */
    public void removeObjective(ScoreObjective objective) {
        this.objectives.remove(objective.getKey());
        // Slots are cleared through setDisplayObjective, so an override of it sees each one.
        for (int slot = 0; slot < 19; ++slot) {
            if (this.getObjectiveInSlot(slot) == objective) {
                this.setDisplayObjective(slot, null);
            }
        }
        // The lookup uses getSource, which must give the criterion the objective was indexed
        // under.
        List<ScoreObjective> list = this.byCriterion.get(objective.getSource());
        if (list != null) {
            list.remove(objective);
        }
        for (Map<ScoreObjective, Score> playerScores : this.scores.values()) {
            // Unlike removeScores, this leaves a player with no scores holding an empty map.
            playerScores.remove(objective);
        }
        // The hook runs last, after every map has dropped the objective.
        this.onObjectiveRemoved(objective);
    }

    /** The player's score of the objective, made (at 0) when first asked for. */
    public Score getScore(String playerName, ScoreObjective objective) {
        Map<ScoreObjective, Score> playerScores = this.scores.computeIfAbsent(playerName, n -> new HashMap<>());
        // Asking creates the score at 0 without calling any hook. hasScore tests without creating.
        return playerScores.computeIfAbsent(objective, o -> new Score(this, o, playerName));
    }

    public boolean hasScore(String playerName, ScoreObjective objective) {
        Map<ScoreObjective, Score> playerScores = this.scores.get(playerName);
        return playerScores != null && playerScores.containsKey(objective);
    }

    /** The objective's scores, highest first. */
    public Collection getScores(ScoreObjective objective) {
        List<Score> list = new ArrayList<>();
        for (Map<ScoreObjective, Score> playerScores : this.scores.values()) {
            Score score = playerScores.get(objective);
            if (score != null) {
                list.add(score);
            }
        }
        // Highest first. List.sort is stable, so ties keep the players' first-score order.
        list.sort((a, b) -> Integer.compare(b.getScorePoints(), a.getScorePoints()));
        return list;
    }

    /** Drops one score of the player, or all of them when the objective is null. */
    public void removeScores(String playerName, ScoreObjective objective) {
        if (objective == null) {
            // The hook runs only when the player had scores. An unknown name does nothing.
            if (this.scores.remove(playerName) != null) {
                this.onPlayerRemoved(playerName);
            }
        } else {
            Map<ScoreObjective, Score> playerScores = this.scores.get(playerName);
            if (playerScores != null && playerScores.remove(objective) != null) {
                // The player's entry goes once its last score does, but onPlayerRemoved is not
                // called then.
                if (playerScores.isEmpty()) {
                    this.scores.remove(playerName);
                }
                this.onScoreRemoved(playerName, objective);
            }
        }
    }

    /** A removed entity that is not a player loses its scores and its team place. */
    public void removeEntity(Entity3 entity) {
        // A player keeps its scores and team when its entity is removed.
        if (entity != null && !(entity instanceof Player2)) {
            String name = entity.getEntityName();
            this.removeScores(name, null);
            Label2 team = this.getPlayersTeam(name);
            if (team != null) {
                this.removePlayerFromTeam(name, team);
            }
        }
    }

    public ScoreObjective getObjectiveInSlot(int slot) {
        return this.displaySlots[slot];
    }

    public void setDisplayObjective(int slot, ScoreObjective objective) {
        this.displaySlots[slot] = objective;
    }

    public Label2 getTeam(String name) {
        return this.teams.get(name);
    }

    public Collection getTeams() {
        return this.teams.values();
    }

    /** A new team; a name can be taken once. */
    public Label2 createTeam(String name) {
        if (this.teams.containsKey(name)) {
            throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        }
        Label2 team = new Label2(this, name);
        this.addTeam(team);
        return team;
    }

    public void addTeam(Label2 team) {
        // This replaces any team under the same key, without the duplicate check that createTeam
        // makes.
        this.teams.put(team.getDisplayName(), team);
    }

    /** Hears that a team's settings changed. */
    public void updateTeam(Label2 team) {
    }

    /** Drops the team and frees its members. */
    public void removeTeam(Label2 team) {
        this.teams.remove(team.getDisplayName());
        // Only the reverse index drops the members. The removed team's own list is left as it was.
        for (Object member : new ArrayList<>(team.getChildren())) {
            this.teamOfPlayer.remove(member);
        }
    }

    public Label2 getPlayersTeam(String playerName) {
        return this.teamOfPlayer.get(playerName);
    }

    /** Moves the player into the team (out of any other); false when there is no such team. */
    public boolean addPlayerToTeam(String playerName, String teamName) {
        Label2 team = this.getTeam(teamName);
        if (team == null) {
            return false;
        }
        Label2 previous = this.getPlayersTeam(playerName);
        if (previous != null) {
            // Leaving the old team first keeps each player in at most one team's list.
            this.removePlayerFromTeam(playerName, previous);
        }
        this.teamOfPlayer.put(playerName, team);
        team.getChildren().add(playerName);
        return true;
    }

    /** Takes the player out of the team; the player must be in it. */
    public void removePlayerFromTeam(String playerName, Label2 team) {
        // Teams are compared by identity, so a different Label2 object fails here even if it has
        // the same name.
        if (this.getPlayersTeam(playerName) != team) {
            throw new IllegalStateException("Player is either on another team or not on any team.");
        }
        this.teamOfPlayer.remove(playerName);
        team.getChildren().remove(playerName);
    }

    /** The objective's display name or render type changed. */
    public void onBindingChanged(ConfigBinding binding) {
        // Every binding reported here must be a ScoreObjective, or the cast throws
        // ClassCastException.
        this.onObjectiveUpdated((ScoreObjective) binding);
    }

    /** Hears of a new objective, which no display slot shows yet. */
    public void onObjectiveDisplayRemoved(ScoreObjective objective) {
    }

    public void onObjectiveUpdated(ScoreObjective objective) {
    }

    public void onObjectiveRemoved(ScoreObjective objective) {
    }

    public void onScoreUpdated(Score score) {
    }

    public void onPlayerRemoved(String playerName) {
    }

    public void onScoreRemoved(String playerName, ScoreObjective objective) {
    }
}
