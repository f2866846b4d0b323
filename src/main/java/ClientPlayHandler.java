import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The client's handler in play: answers the server's keep-alives, keeps and logs the chat lines the
 * server sends (and shows them in the HUD's chat on the game's thread), sends the player's chat
 * lines, and ends on the server's disconnect.
 */
public class ClientPlayHandler implements PacketListener {
    private final Connection connection;
    private final GameProfile profile;
    /**
     * Copy-on-write: lines are added on the connection's thread while others may iterate; an
     * iterator sees the list as it was when the iteration began.
     */
    private final List chatLines = new CopyOnWriteArrayList();
    /** The client's chat on the HUD, which shows the lines; null without a window. */
    private ChatGui chatGui;
    /** The server's scoreboard as its packets tell it. */
    private final Scoreboard scoreboard = new Scoreboard();
    /** The server world's border as its packets tell it. */
    private final WorldBorder worldBorder = new WorldBorder();

    public ClientPlayHandler(Connection connection, GameProfile profile) {
        this.connection = connection;
        this.profile = profile;
    }

    public Connection getConnection() {
        return this.connection;
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    public void setChatGui(ChatGui chatGui) {
        this.chatGui = chatGui;
    }

    /** The chat lines received so far, oldest first. */
    public List getChatLines() {
        return this.chatLines;
    }

    public void handleKeepAlive(S00PacketKeepAlive packet) {
        // Echoes the server's key unchanged.
        this.connection.sendPacket(new C00PacketKeepAlive(packet.getKey()));
    }

    public void handleChat(S02PacketChat packet) {
        String line = packet.getChatComponent().getLabel();
        LoggerFacade.logInfo("[CHAT] " + line);
        this.chatLines.add(line);
        if (this.chatGui != null) {
            // The GUI is only touched on the game's thread; the line is logged and kept here
            // first, whether or not a GUI is set.
            TaskRunner.MAIN.submit(() -> this.chatGui.printChatMessage(packet.getChatComponent()));
        }
    }

    public WorldBorder getWorldBorder() {
        return this.worldBorder;
    }

    /**
     * Synchronized on this handler, like the scoreboard handlers.
     */
    public synchronized void handleWorldBorder(S44PacketWorldBorder packet) {
        packet.apply(this.worldBorder);
    }

    /** Break progress, world events and sounds: a connected client has no world to show them in yet. */
    public void handleBlockBreakAnim(S25PacketBlockBreakAnim packet) {
    }

    public void handleEffect(S28PacketEffect packet) {
    }

    public void handleSoundEffect(S29PacketSoundEffect packet) {
    }

    public Scoreboard getScoreboard() {
        return this.scoreboard;
    }

    /**
     * Mode 0 creates the objective if it is absent, then updates it like any mode other than 1.
     * Mode 1 removes it. A name that is still unknown is ignored.
     */
    public synchronized void handleScoreboardObjective(S3BPacketScoreboardObjective packet) {
        ScoreObjective objective = this.scoreboard.getObjective(packet.getName());
        if (packet.getMode() == 0 && objective == null) {
            objective = this.scoreboard.addObjective(packet.getName(), Registrable.DUMMY);
        }
        if (objective != null && packet.getMode() == 1) {
            this.scoreboard.removeObjective(objective);
        } else if (objective != null) {
            objective.setText(packet.getDisplayName());
            objective.setState(packet.getRenderType());
        }
    }

    public synchronized void handleUpdateScore(S3CPacketUpdateScore packet) {
        ScoreObjective objective = this.scoreboard.getObjective(packet.getObjectiveName());
        // Action 0 only sets scores of a known objective; action 1 passes the objective as looked
        // up, which may be null.
        if (packet.getAction() == 0 && objective != null) {
            this.scoreboard.getScore(packet.getPlayerName(), objective).setScorePoints(packet.getScoreValue());
        } else if (packet.getAction() == 1) {
            this.scoreboard.removeScores(packet.getPlayerName(), objective);
        }
    }

    public synchronized void handleDisplayScoreboard(S3DPacketDisplayScoreboard packet) {
        this.scoreboard.setDisplayObjective(packet.getSlot(), this.scoreboard.getObjective(packet.getObjectiveName()));
    }

    public synchronized void handleTeams(S3EPacketTeams packet) {
        // Only mode 0 creates a team; every other mode for an unknown team returns without effect.
        Label2 team = packet.getMode() == 0 ? this.scoreboard.createTeam(packet.getName())
                : this.scoreboard.getTeam(packet.getName());
        if (team == null) {
            return;
        }
        // Modes 0 and 2 carry the team's info: flag bit 1 is friendly fire, bit 2 is seeing
        // invisible teammates.
        if (packet.getMode() == 0 || packet.getMode() == 2) {
            team.setTeamName(packet.getDisplayName());
            team.setPrefix(packet.getPrefix());
            team.setSuffix(packet.getSuffix());
            team.setFriendlyFire((packet.getFlags() & 1) != 0);
            team.setSeeInvisibles((packet.getFlags() & 2) != 0);
            team.setNameTagVisibility(ContentNode.Category.valueOf(packet.getNameTagVisibility()));
            team.setColor(packet.getColor());
        }
        for (String player : packet.getPlayers()) {
            // Mode 4 removes the listed players; every other mode adds them.
            if (packet.getMode() == 4) {
                this.scoreboard.removePlayerFromTeam(player, team);
            } else {
                this.scoreboard.addPlayerToTeam(player, team.getDisplayName());
            }
        }
        // Removal comes after the player loop, so players listed with mode 1 are added before the
        // team goes.
        if (packet.getMode() == 1) {
            this.scoreboard.removeTeam(team);
        }
    }

    public void handleDisconnect(S40PacketDisconnect packet) {
        this.connection.closeChannel(packet.getReason());
    }

    public void sendChatMessage(String message) {
        this.connection.sendPacket(new C01PacketChatMessage(message));
    }

    @Override
    public void onDisconnect(ValueNode reason) {
        LoggerFacade.logInfo("Disconnected from the server: " + reason.getLabel());
        if (this.chatGui != null) {
            TaskRunner.MAIN.submit(() -> this.chatGui.printChatMessage(new LiteralText("Disconnected: " + reason.getLabel())));
        }
    }
}
