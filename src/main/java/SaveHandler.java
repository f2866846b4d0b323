import java.io.File;
import java.io.IOException;

/**
 * A world's folder: the level data in level.dat (the one before in level.dat_old), the chunk
 * loader for each dimension's region files (the surface's in region/, others in DIM&lt;id&gt;/region/),
 * and each player's data in playerdata/&lt;name&gt;.dat (position, motion, rotation, on ground).
 */
public class SaveHandler implements RenderHook {

    private final File worldDir;
    private final File playersDir;

    public SaveHandler(File savesDir, String name) {
        this.worldDir = new File(savesDir, name);
        this.playersDir = new File(this.worldDir, "playerdata");
        // mkdirs also makes the world folder, since it is the parent.
        this.playersDir.mkdirs();
    }

    public File getWorldDirectory() {
        return this.worldDir;
    }

    /** The level data, or null when none was saved (or neither file can be read). */
    public DataSource loadWorldInfo() {
        // level.dat is tried first. level.dat_old is used when level.dat is missing or fails to
        // read. A read failure is logged, not thrown.
        for (String name : new String[] {"level.dat", "level.dat_old"}) {
            File file = new File(this.worldDir, name);
            if (file.exists()) {
                try {
                    return new DataSource(TagIO.getCompound(TagIO.readCompressed(file), "Data"));
                } catch (IOException | RuntimeException e) {
                    LoggerFacade.logWarn("Could not read " + file, e);
                }
            }
        }
        return null;
    }

    /** Writes the level data to level.dat, keeping the file it replaces as level.dat_old. */
    public void saveWorldInfo(DataSource info) {
        Collidable root = new Collidable();
        root.add("Data", info.getPosition());
        File file = new File(this.worldDir, "level.dat");
        File old = new File(this.worldDir, "level.dat_old");
        try {
            // The previous file is kept as the backup before writing. The old backup is deleted
            // first because File.renameTo can fail when the target exists.
            if (file.exists()) {
                old.delete();
                file.renameTo(old);
            }
            TagIO.writeCompressed(root, file);
        } catch (IOException e) {
            LoggerFacade.logWarn("Could not save the level data", e);
        }
    }

    public BoardListener getChunkLoader(WorldProvider provider) {
        int id = provider.getDimensionId();
        // Dimension 0 uses the world folder itself. Any other id uses DIM followed by the id, for
        // example DIM-1.
        return new RegionChunkLoader(id == 0 ? this.worldDir : new File(this.worldDir, "DIM" + id));
    }

    private File playerFile(Player2 player) {
        return new File(this.playersDir, player.getName() + ".dat");
    }

    /** Saves the player's data. */
    @Override
    public void render(Player2 player) {
        Collidable tag = new Collidable();
        // Only position, motion, rotation and on-ground are saved. Rotation is yaw then pitch,
        // read back in that order.
        tag.add("Pos", doubles(player.posX, player.posY, player.posZ));
        tag.add("Motion", doubles(player.motionX, player.motionY, player.motionZ));
        JsonArray2 rotation = new JsonArray2();
        rotation.add(new FloatTag(player.yaw));
        rotation.add(new FloatTag(player.rotationPitch));
        tag.add("Rotation", rotation);
        tag.add("OnGround", new ByteTag((byte) (player.onGround ? 1 : 0)));
        try {
            TagIO.writeCompressed(tag, this.playerFile(player));
        } catch (IOException e) {
            LoggerFacade.logWarn("Could not save the data of " + player.getName(), e);
        }
    }

    /** Reads the player's saved data into the player and gives it, or null when there is none. */
    @Override
    public Collidable createResult(Player2 player) {
        File file = this.playerFile(player);
        // isFile rather than exists, so a folder with that name counts as no saved data.
        if (!file.isFile()) {
            return null;
        }
        try {
            Collidable tag = TagIO.readCompressed(file);
            JsonArray2 pos = TagIO.getList(tag, "Pos");
            JsonArray2 motion = TagIO.getList(tag, "Motion");
            JsonArray2 rotation = TagIO.getList(tag, "Rotation");
            // A list with any other number of entries leaves that part of the player as it was.
            if (pos.size() == 3) {
                player.setLocationAndAngles(number(pos, 0), number(pos, 1), number(pos, 2), rotation.getFloat(0),
                        rotation.getFloat(1));
            }
            if (motion.size() == 3) {
                player.motionX = number(motion, 0);
                player.motionY = number(motion, 1);
                player.motionZ = number(motion, 2);
            }
            player.onGround = TagIO.getBoolean(tag, "OnGround");
            return tag;
        } catch (IOException | RuntimeException e) {
            LoggerFacade.logWarn("Could not read the data of " + player.getName(), e);
            return null;
        }
    }

    /** The names of the players with saved data. */
    @Override
    public String[] getNames() {
        // File.list gives null when the folder cannot be listed, and that becomes an empty array
        // here.
        String[] files = this.playersDir.list((dir, name) -> name.endsWith(".dat"));
        if (files == null) {
            return new String[0];
        }
        for (int i = 0; i < files.length; ++i) {
            // This strips the four characters of ".dat", so "abc.dat" gives "abc".
            files[i] = files[i].substring(0, files[i].length() - 4);
        }
        return files;
    }

    private static JsonArray2 doubles(double... values) {
        JsonArray2 list = new JsonArray2();
        for (double value : values) {
            list.add(new DoubleTag(value));
        }
        return list;
    }

    private static double number(JsonArray2 list, int index) {
        // An entry that is not an AbstractNumber throws ClassCastException, which createResult
        // catches.
        return ((AbstractNumber) list.get(index)).toDouble();
    }
}
