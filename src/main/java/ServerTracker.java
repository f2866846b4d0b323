import io.netty.buffer.ByteBuf;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A command sender that holds one command (a command block's): it runs the command through the
 * world's command manager, keeps how many times it last succeeded and the last line it was told,
 * and saves both with the command. Its holder says where it is and what changed.
 */
public abstract class ServerTracker implements GameSession2 {
    /**
     * Prefix of the last output, as hours:minutes:seconds in the default time zone.
     */
    private static final SimpleDateFormat TIME = new SimpleDateFormat("HH:mm:ss");
    private String command = "";
    private String customName = "@";
    private ValueNode lastOutput;
    private int successCount;
    private boolean trackOutput = true;

    /** The command or its output changed: the holder passes them on. */
    public abstract void updateCommand();

    /** What holds it (0 a block, 1 an entity), for the packet that edits it. */
    public abstract int getTypeId();

    /** Writes where the holder is, for the packet that edits it. */
    public abstract void writeData(ByteBuf buf);

    public abstract Vec3 getPositionVector();

    public abstract World2 getWorld();

    public abstract Entity3 getSenderEntity();

    @Override
    public Vec3 getProfile() {
        return this.getPositionVector();
    }

    @Override
    public World2 getScheduler() {
        return this.getWorld();
    }

    @Override
    public Entity3 getRegistry() {
        return this.getSenderEntity();
    }

    public String getCommand() {
        return this.command;
    }

    public void setCommand(String command) {
        this.command = command;
        // A new command starts with no successes counted.
        this.successCount = 0;
    }

    public ValueNode getLastOutput() {
        return this.lastOutput;
    }

    public void setLastOutput(ValueNode output) {
        this.lastOutput = output;
    }

    public int getSuccessCount() {
        return this.successCount;
    }

    /** The command, as a crash report shows it. */
    public String getStatus() {
        return this.command;
    }

    /** The sender's name, as a crash report shows it. */
    public String getDetails() {
        return this.customName;
    }

    /** Runs the command through the world's command manager (none on a client's world). */
    public void execute(World2 world) {
        // On a client's world, or a world without a command manager, the command does not run and
        // counts 0 successes.
        if (world.isRemote || !(world instanceof TickingTask) || ((TickingTask) world).getCommandManager() == null) {
            this.successCount = 0;
            return;
        }
        // The count is whatever the command manager returns for this run.
        this.successCount = ((TickingTask) world).getCommandManager().findId(this, this.command);
    }

    /** Whether the player may edit the command (level 2); the game has no screen to edit it in. */
    public boolean interact(Player2 player) {
        // Only a player that is itself a GameSession2 can pass the level-2 check.
        return player instanceof GameSession2 && ((GameSession2) player).checkPermission(2, "");
    }

    @Override
    public String getPlayerName() {
        return this.customName;
    }

    @Override
    public ValueNode getPacketBuffer() {
        return new LiteralText(this.customName);
    }

    /** Keeps the line, after the time it came, as the last output. */
    @Override
    public void sendMessage(ValueNode message) {
        // Output is kept only while tracking is on, and only on a server's world.
        if (this.trackOutput && this.getWorld() != null && !this.getWorld().isRemote) {
            // For example, a line that came at 14:03:07 is kept as "[14:03:07] " followed by the
            // line.
            this.lastOutput = new LiteralText("[" + TIME.format(new Date()) + "] ").merge(message);
            this.updateCommand();
        }
    }

    @Override
    public boolean checkPermission(int level, String command) {
        // Levels 0 to 2 are allowed; anything higher is refused.
        return level <= 2;
    }

    @Override
    public boolean isConnected() {
        return this.trackOutput;
    }

    @Override
    public void sendAction(CommandStats.StatType type, int amount) {
    }

    public void writeToNBT(Collidable tag) {
        tag.add("Command", new StringTag(this.command));
        tag.add("SuccessCount", new IntProperty(this.successCount));
        tag.add("CustomName", new StringTag(this.customName));
        tag.add("TrackOutput", new ByteTag((byte) (this.trackOutput ? 1 : 0)));
        // Only the plain label is saved, and only while tracking is on.
        if (this.lastOutput != null && this.trackOutput) {
            tag.add("LastOutput", new StringTag(this.lastOutput.getLabel()));
        }
    }

    public void readFromNBT(Collidable tag) {
        this.command = string(tag, "Command", "");
        // A missing or non-numeric SuccessCount reads as 0.
        this.successCount = tag.get("SuccessCount") instanceof AbstractNumber ? ((AbstractNumber) tag.get("SuccessCount")).toInt() : 0;
        this.customName = string(tag, "CustomName", "@");
        // A missing TrackOutput means tracking is on; only a stored 0 turns it off.
        this.trackOutput = !(tag.get("TrackOutput") instanceof AbstractNumber) || ((AbstractNumber) tag.get("TrackOutput")).toByte() != 0;
        String output = string(tag, "LastOutput", null);
        // With tracking off, any saved output is dropped.
        this.lastOutput = output == null || !this.trackOutput ? null : new LiteralText(output);
    }

    private static String string(Collidable tag, String key, String otherwise) {
        // A missing key or a tag of another type gives the fallback.
        return tag.get(key) instanceof StringTag ? ((StringTag) tag.get(key)).getString() : otherwise;
    }
}
