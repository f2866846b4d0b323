import java.io.IOException;

/**
 * Play, server to client: a player's score of an objective set (action 0), or removed (action 1):
 * one objective's, or all of the player's when the objective name is empty.
 */
public class S3CPacketUpdateScore implements Packet {
    /**
     * These default to empty strings. So the player-only remove below sends an empty objective
     * name, which means all of the player's scores.
     */
    private String playerName = "";
    private String objective = "";
    private int value;
    private int action;

    public S3CPacketUpdateScore() {
    }

    public S3CPacketUpdateScore(Score score) {
        this.playerName = score.getPlayerName();
        this.objective = score.getObjective().getKey();
        this.value = score.getScorePoints();
        this.action = 0;
    }

    /**
     * Action 1 with the objective left empty removes every score of the player.
     */
    public S3CPacketUpdateScore(String playerName) {
        this.playerName = playerName;
        this.action = 1;
    }

    public S3CPacketUpdateScore(String playerName, ScoreObjective objective) {
        this.playerName = playerName;
        this.objective = objective.getKey();
        this.action = 1;
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        // The objective name is always sent, even for a remove. The layout is name, action,
        // objective, then the value.
        this.playerName = buf.readString(40);
        this.action = buf.readByte();
        this.objective = buf.readString(16);
        // A remove (action 1) carries no value. Any other action is followed by the score as a
        // VarInt.
        if (this.action != 1) {
            this.value = buf.readVarInt();
        }
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeString(this.playerName);
        buf.writeByte(this.action);
        buf.writeString(this.objective);
        if (this.action != 1) {
            buf.writeVarInt(this.value);
        }
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPlayHandler) listener).handleUpdateScore(this);
    }

    public String getPlayerName() {
        return this.playerName;
    }

    public String getObjectiveName() {
        return this.objective;
    }

    public int getScoreValue() {
        return this.value;
    }

    public int getAction() {
        return this.action;
    }
}
