/**
 * Bundles the authentication, display, directory, server and version holders into one object. Its
 * final fields keep exactly the references passed to the constructor, and none of them is checked
 * for null.
 */
public class GameConfig2
{
    public final AuthConfig authConfig;
    public final DisplaySettings displayConfig;
    public final GameDirectories directories;
    public final ServerSettings serverConfig;
    public final VersionInfo versionInfo;

    public GameConfig2(AuthConfig authProfile,
                       DisplaySettings windowProfile,
                       GameDirectories dataFiles,
                       ServerSettings serverProfile,
                       VersionInfo gameProfile)
    {
        this.authConfig = authProfile;
        this.displayConfig = windowProfile;
        this.directories = dataFiles;
        this.serverConfig = serverProfile;
        this.versionInfo = gameProfile;
    }
}
