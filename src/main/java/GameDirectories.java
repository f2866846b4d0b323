/*
 * Holds the game, resource pack and asset directories as File values plus an asset index name.
 * They are stored as given and never checked for existence.
 */
import java.io.File;

public class GameDirectories
{
    public final File gameDirectory;
    public final File resourcePackDirectory;
    public final File assetDirectory;
    public final String assetIndex;

    public GameDirectories(File gameDirIn, File resourcePacksDirIn, File assetsDirIn, String assetIndexIn)
    {
        this.gameDirectory = gameDirIn;
        this.resourcePackDirectory = resourcePacksDirIn;
        this.assetDirectory = assetsDirIn;
        this.assetIndex = assetIndexIn;
    }
}
