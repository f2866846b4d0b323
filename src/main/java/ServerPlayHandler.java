import com.mojang.authlib.GameProfile;

import java.util.Random;
import java.util.function.Consumer;

/**
 * The server's handler of a player in play: sends a keep-alive every 15 seconds and measures the
 * answer's round trip, passes chat lines to every player, moves the server's player, digs and places
 * through the world, changes the held item and keeps the client's settings (the world's part on the
 * server's thread), and hears when the player leaves.
 */
public class ServerPlayHandler implements ClientPacketListener, Tickable {
    private static final Random RANDOM = new Random();
    private final Server server;
    private final Connection connection;
    private final GameProfile profile;
    /** The player in the server's world; null on a server without a world. */
    private TrackedPlayer player;
    private int ticks;
    private int lastKeepAliveTick;
    private int keepAliveKey;
    private long keepAliveSentAt;
    /** Round trip of the keep-alives in milliseconds, smoothed. */
    private int latency;

    public ServerPlayHandler(Server server, Connection connection, GameProfile profile) {
        this.server = server;
        this.connection = connection;
        this.profile = profile;
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    public TrackedPlayer getPlayer() {
        return this.player;
    }

    public void setPlayer(TrackedPlayer player) {
        this.player = player;
    }

    /** Runs the action in the server's tick, if the player is in the world then. */
    private void withPlayer(Consumer<TrackedPlayer> action) {
        // The player is checked when the task runs on the server's tick, not when the packet
        // arrived. A player who died or left in between is skipped.
        this.server.schedule(() -> {
            if (this.player != null && !this.player.isDead) {
                action.accept(this.player);
            }
        });
    }


    @Override
    public void tick() {
        // At 20 ticks a second, more than 300 ticks is just over 15 seconds. The first keep-alive
        // goes out at tick 301.
        if (++this.ticks - this.lastKeepAliveTick > 300) {
            this.lastKeepAliveTick = this.ticks;
            this.keepAliveSentAt = System.currentTimeMillis();
            // A fresh key replaces the last one, so an answer to an older keep-alive no longer
            // matches.
            this.keepAliveKey = RANDOM.nextInt();
            this.sendPacket(new S00PacketKeepAlive(this.keepAliveKey));
        }
    }

    @Override
    public void handleKeepAlive(C00PacketKeepAlive packet) {
        // Only the answer to the latest keep-alive counts; a stale or unknown key leaves the
        // latency as it was.
        if (packet.getKey() == this.keepAliveKey) {
            // Each sample weighs a quarter, with integer division: old 100 and sample 40 give (300
            // + 40) / 4 = 85.
            this.latency = (this.latency * 3 + (int) (System.currentTimeMillis() - this.keepAliveSentAt)) / 4;
        }
    }

    /** A chat line goes to every player behind the sender's name; one starting with "/" runs a command. */
    @Override
    public void handleChatMessage(C01PacketChatMessage packet) {
        // Trimmed first so a line of only spaces is dropped.
        String message = packet.getMessage().trim();
        if (message.isEmpty()) {
            return;
        }
        // On a server that is not a GameServer, a line starting with "/" goes out as ordinary
        // chat.
        if (message.startsWith("/") && this.server instanceof GameServer) {
            LoggerFacade.logInfo(this.profile.getName() + " issued server command: " + message);
            // The full line, slash included, goes to the command manager, and only while the
            // player is in the world.
            this.withPlayer(player -> ((GameServer) this.server).getCommandManager().findId(player, message));
            return;
        }
        String line = "<" + this.profile.getName() + "> " + message;
        LoggerFacade.logInfo("[CHAT] " + line);
        this.server.sendToAll(new S02PacketChat(new LiteralText(line)));
    }

    @Override
    public void handlePlayer(C03PacketPlayer packet) {
        this.withPlayer(player -> {
            if (packet.isMoving()) {
                player.setPosition(packet.getX(), packet.getY(), packet.getZ());
            }
            if (packet.isRotating()) {
                player.yaw = packet.getYaw();
                player.rotationPitch = packet.getPitch();
            }
            player.onGround = packet.isOnGround();
        });
    }

    /** A finished break destroys the block with its drops; 3 and 4 drop the held stack or one item of it. */
    @Override
    public void handlePlayerDigging(C07PacketPlayerDigging packet) {
        this.withPlayer(player -> {
            ItemStack held = player.inventory.getCurrentItem();
            // A side index outside Direction3.VALUES reaches the edit check as null.
            if (packet.getStatus() == 2 && player.canPlayerEdit(packet.getPos(), side(packet.getSide()), held)) {
                player.world.destroyBlock(packet.getPos(), true);
            } else if ((packet.getStatus() == 3 || packet.getStatus() == 4) && held != null) {
                // Status 3 splits off the whole stack and leaves the held one at size 0; status 4
                // takes one item.
                player.dropItem(packet.getStatus() == 3 ? held.splitStack(held.stackSize) : held.splitStack(1), false);
                // A held stack brought to 0 is removed from the slot.
                this.clearIfUsedUp(player);
            }
        });
    }

    /** Uses the held stack on the block face through the item's own code, or in the air for side 255. */
    @Override
    public void handlePlayerBlockPlacement(C08PacketPlayerBlockPlacement packet) {
        this.withPlayer(player -> {
            ItemStack held = player.inventory.getCurrentItem();
            if (held == null) {
                return;
            }
            // The item's right-click result replaces the held stack, so the item may hand back a
            // different stack.
            if (packet.getSide() == 255) {
                player.inventory.setStack(player.inventory.currentItem, held.getItem().onItemRightClick(held, player.world, player));
            } else if (side(packet.getSide()) != null) {
                held.getItem().onItemUse(held, player, player.world, packet.getPos(), side(packet.getSide()),
                        packet.getHitX(), packet.getHitY(), packet.getHitZ());
            }
            // Using the item may consume its last piece, so an emptied stack is cleared
            // afterwards.
            this.clearIfUsedUp(player);
        });
    }

    private static Direction3 side(int index) {
        // Negative and too-large indices both give null.
        return index >= 0 && index < Direction3.VALUES.length ? Direction3.VALUES[index] : null;
    }

    private void clearIfUsedUp(TrackedPlayer player) {
        ItemStack held = player.inventory.getCurrentItem();
        // A size of 0 or below counts as used up; the slot becomes null rather than keeping an
        // empty stack.
        if (held != null && held.stackSize <= 0) {
            player.inventory.setStack(player.inventory.currentItem, null);
        }
    }

    @Override
    public void handleHeldItemChange(C09PacketHeldItemChange packet) {
        this.withPlayer(player -> {
            // Only slots 0 to 8 are accepted; any other value leaves the selection unchanged.
            if (packet.getSlot() >= 0 && packet.getSlot() < 9) {
                player.inventory.currentItem = packet.getSlot();
            }
        });
    }

    @Override
    public void handleClientSettings(C15PacketClientSettings packet) {
        this.withPlayer(player -> {
            player.language = packet.getLang();
            player.viewDistance = packet.getViewDistance();
        });
    }

    // The packets below have nothing on this server to act on yet (no open windows, entity
    // interaction, abilities, signs, channels, spectating or resource packs): they are read and
    // dropped.

    @Override
    public void handleAnimation(C0APacketAnimation packet) {
    }

    @Override
    public void handleTabComplete(C14PacketTabComplete packet) {
    }

    @Override
    public void handleClientStatus(C16PacketClientStatus packet) {
    }

    @Override
    public void handleConfirmTransaction(C0FPacketConfirmTransaction packet) {
    }

    @Override
    public void handleEnchantItem(C11PacketEnchantItem packet) {
    }

    @Override
    public void handleClickWindow(C0EPacketClickWindow packet) {
    }

    @Override
    public void handleCloseWindow(C0DPacketCloseWindow packet) {
    }

    @Override
    public void handleCustomPayload(C17PacketCustomPayload packet) {
    }

    @Override
    public void handleUseEntity(C02PacketUseEntity packet) {
    }

    @Override
    public void handlePlayerAbilities(C13PacketPlayerAbilities packet) {
    }

    @Override
    public void handleEntityAction(C0BPacketEntityAction packet) {
    }

    @Override
    public void handleInput(C0CPacketInput packet) {
    }

    @Override
    public void handleCreativeInventoryAction(C10PacketCreativeInventoryAction packet) {
    }

    @Override
    public void handleUpdateSign(C12PacketUpdateSign packet) {
    }

    @Override
    public void handleSpectate(C18PacketSpectate packet) {
    }

    @Override
    public void handleResourcePackStatus(C19PacketResourcePackStatus packet) {
    }

    public void sendPacket(Packet packet) {
        this.connection.sendPacket(packet);
    }

    /** Sends the reason and closes the connection. */
    public void kickPlayer(String reason) {
        LiteralText text = new LiteralText(reason);
        // The disconnect packet goes out first. The channel closes in its send callback, so the
        // reason is written before the connection ends.
        this.connection.sendPacket(new S40PacketDisconnect(text), future -> this.connection.closeChannel(text));
    }

    @Override
    public void onDisconnect(ValueNode reason) {
        LoggerFacade.logInfo(this.profile.getName() + " lost connection: " + reason.getLabel());
        // The server drops this handler from its players.
        this.server.playerLoggedOut(this);
    }
}
