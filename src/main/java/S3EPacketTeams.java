import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Play, server to client: a team made (mode 0, with its settings and members), removed (1), its
 * settings changed (2), or players added to (3) or removed from (4) it.
 */
public class S3EPacketTeams implements Packet {
    private String name = "";
    private String displayName = "";
    private String prefix = "";
    private String suffix = "";
    /**
     * These defaults stay in place for modes that send no settings. The colour defaults to -1.
     */
    private String nameTagVisibility = ContentNode.Category.ALWAYS.name();
    private int color = -1;
    private int flags;
    private final List<String> players = new ArrayList<>();
    private int mode;

    public S3EPacketTeams() {
    }

    public S3EPacketTeams(Label2 team, int mode) {
        this.name = team.getDisplayName();
        this.mode = mode;
        if (mode == 0 || mode == 2) {
            this.displayName = team.getTeamName();
            this.prefix = team.getPrefix();
            this.suffix = team.getSuffix();
            // isValid gives bit 1 and isEnabled gives bit 2. For example, both true gives flags 3.
            this.flags = (team.isValid() ? 1 : 0) | (team.isEnabled() ? 2 : 0);
            this.nameTagVisibility = team.getParentCategory().name();
            this.color = team.getColor();
        }
        if (mode == 0) {
            // Only a create (mode 0) lists the members. The cast throws ClassCastException if a
            // child is not a String.
            for (Object member : team.getChildren()) {
                this.players.add((String) member);
            }
        }
    }

    public S3EPacketTeams(Label2 team, Collection players, int mode) {
        // This constructor is only for join (3) and leave (4) and needs at least one player.
        // Anything else throws IllegalArgumentException before any field is set.
        if (mode != 3 && mode != 4) {
            throw new IllegalArgumentException("Method must be join or leave for player constructor");
        }
        if (players == null || players.isEmpty()) {
            throw new IllegalArgumentException("Players cannot be null/empty");
        }
        this.name = team.getDisplayName();
        this.mode = mode;
        for (Object player : players) {
            this.players.add((String) player);
        }
    }

    @Override
    public void readPacketData(NetPacket buf) throws IOException {
        this.name = buf.readString(16);
        this.mode = buf.readByte();
        // Modes 0 and 2 carry the settings, and modes 0, 3 and 4 carry a member list. So a create
        // carries both, and a remove (1) carries only the name.
        if (this.mode == 0 || this.mode == 2) {
            this.displayName = buf.readString(32);
            this.prefix = buf.readString(16);
            this.suffix = buf.readString(16);
            this.flags = buf.readByte();
            this.nameTagVisibility = buf.readString(32);
            this.color = buf.readByte();
        }
        if (this.mode == 0 || this.mode == 3 || this.mode == 4) {
            // The count comes first as a VarInt, then that many names of up to 40 characters. A
            // count of 0 or less reads no names.
            for (int i = buf.readVarInt(); i > 0; --i) {
                this.players.add(buf.readString(40));
            }
        }
    }

    @Override
    public void writePacketData(NetPacket buf) {
        buf.writeString(this.name);
        buf.writeByte(this.mode);
        if (this.mode == 0 || this.mode == 2) {
            buf.writeString(this.displayName);
            buf.writeString(this.prefix);
            buf.writeString(this.suffix);
            buf.writeByte(this.flags);
            buf.writeString(this.nameTagVisibility);
            buf.writeByte(this.color);
        }
        // The mode tests must match readPacketData, so both ends agree on the layout.
        if (this.mode == 0 || this.mode == 3 || this.mode == 4) {
            buf.writeVarInt(this.players.size());
            for (String player : this.players) {
                buf.writeString(player);
            }
        }
    }

    @Override
    public void processPacket(PacketListener listener) {
        ((ClientPlayHandler) listener).handleTeams(this);
    }

    public String getName() {
        return this.name;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public String getSuffix() {
        return this.suffix;
    }

    public int getFlags() {
        return this.flags;
    }

    public String getNameTagVisibility() {
        return this.nameTagVisibility;
    }

    public int getColor() {
        return this.color;
    }

    /**
     * This gives the packet's own list, not a copy. Changing it changes what writePacketData
     * sends.
     */
    public List<String> getPlayers() {
        return this.players;
    }

    public int getMode() {
        return this.mode;
    }
}
