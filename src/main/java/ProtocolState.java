import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

/**
 * The states of a connection, each with its own packet id table for the two directions: a new
 * connection starts in HANDSHAKING, whose one packet names the next state (STATUS or LOGIN); a
 * login that succeeds moves to PLAY.
 */
public enum ProtocolState {
    /**
     * Ids run from -1 to 2, and declaration order differs from id order. Look states up with
     * getById and not by ordinal.
     */
    HANDSHAKING(-1) {
        {
            // HANDSHAKING has only one packet, and it is serverbound.
            this.register(true, 0, C00Handshake.class);
        }
    },
    /**
     * PLAY's ids leave gaps, such as 3 to 36 clientbound. createPacket gives null for an id in a
     * gap.
     */
    PLAY(0) {
        {
            this.register(false, 0, S00PacketKeepAlive.class);
            this.register(false, 2, S02PacketChat.class);
            this.register(false, 37, S25PacketBlockBreakAnim.class);
            this.register(false, 40, S28PacketEffect.class);
            this.register(false, 41, S29PacketSoundEffect.class);
            this.register(false, 59, S3BPacketScoreboardObjective.class);
            this.register(false, 60, S3CPacketUpdateScore.class);
            this.register(false, 61, S3DPacketDisplayScoreboard.class);
            this.register(false, 62, S3EPacketTeams.class);
            this.register(false, 64, S40PacketDisconnect.class);
            this.register(false, 68, S44PacketWorldBorder.class);
            // Ids are counted apart for each direction, so serverbound 0 and clientbound 0 are
            // different classes.
            this.register(true, 0, C00PacketKeepAlive.class);
            this.register(true, 1, C01PacketChatMessage.class);
            this.register(true, 2, C02PacketUseEntity.class);
            this.register(true, 3, C03PacketPlayer.class);
            this.register(true, 7, C07PacketPlayerDigging.class);
            this.register(true, 8, C08PacketPlayerBlockPlacement.class);
            this.register(true, 9, C09PacketHeldItemChange.class);
            this.register(true, 10, C0APacketAnimation.class);
            this.register(true, 11, C0BPacketEntityAction.class);
            this.register(true, 12, C0CPacketInput.class);
            this.register(true, 13, C0DPacketCloseWindow.class);
            this.register(true, 14, C0EPacketClickWindow.class);
            this.register(true, 15, C0FPacketConfirmTransaction.class);
            this.register(true, 16, C10PacketCreativeInventoryAction.class);
            this.register(true, 17, C11PacketEnchantItem.class);
            this.register(true, 18, C12PacketUpdateSign.class);
            this.register(true, 19, C13PacketPlayerAbilities.class);
            this.register(true, 20, C14PacketTabComplete.class);
            this.register(true, 21, C15PacketClientSettings.class);
            this.register(true, 22, C16PacketClientStatus.class);
            this.register(true, 23, C17PacketCustomPayload.class);
            this.register(true, 24, C18PacketSpectate.class);
            this.register(true, 25, C19PacketResourcePackStatus.class);
        }
    },
    STATUS(1) {
        {
            this.register(true, 0, C00PacketServerQuery.class);
            this.register(true, 1, C01PacketPing.class);
            this.register(false, 0, S00PacketServerInfo.class);
            this.register(false, 1, S01PacketPong.class);
        }
    },
    /**
     * After LOGIN_SUCCESS (2) the connection moves to PLAY.
     */
    LOGIN(2) {
        {
            this.register(false, 0, S00PacketDisconnect.class);
            this.register(false, 1, S01PacketEncryptionRequest.class);
            this.register(false, 2, S02PacketLoginSuccess.class);
            this.register(false, 3, S03PacketEnableCompression.class);
            this.register(true, 0, C00PacketLoginStart.class);
            this.register(true, 1, C01PacketEncryptionResponse.class);
        }
    };

    private final int id;
    /** Packets the client sends, by id. */
    private final BiMap toServer = HashBiMap.create();
    /** Packets the server sends, by id. */
    private final BiMap toClient = HashBiMap.create();

    ProtocolState(int id) {
        this.id = id;
    }

    /**
     * serverbound true means the client sends the packet.
     */
    protected void register(boolean serverbound, int packetId, Class type) {
        (serverbound ? this.toServer : this.toClient).put(packetId, type);
    }

    public int getId() {
        return this.id;
    }

    /**
     * This is a scan over the four states. An unknown id gives null.
     */
    public static ProtocolState getById(int id) {
        for (ProtocolState state : values()) {
            if (state.id == id) {
                return state;
            }
        }
        return null;
    }

    /** The id of the packet in this state for its direction, or null when the state has no such packet. */
    public Integer getPacketId(boolean serverbound, Packet packet) {
        // The lookup matches the exact class, so a subclass of a registered packet gives null.
        return (Integer) (serverbound ? this.toServer : this.toClient).inverse().get(packet.getClass());
    }

    /** A new empty packet of the id for reading, or null for an unknown id. */
    public Packet createPacket(boolean serverbound, int packetId) throws ReflectiveOperationException {
        // packetId is boxed to an Integer to match the keys stored by register.
        Class type = (Class) (serverbound ? this.toServer : this.toClient).get(packetId);
        // A packet class needs an accessible no-argument constructor. Otherwise a
        // ReflectiveOperationException is thrown.
        return type == null ? null : (Packet) type.getDeclaredConstructor().newInstance();
    }
}
