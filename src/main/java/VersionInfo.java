/**
 * Pairs a version name with an integer protocol version, both stored unchanged in final fields.
 */
public class VersionInfo
{
    public final String versionName;
    public final int protocolVersion;

    public VersionInfo(String versionNameIn, int protocolVersionIn)
    {
        this.versionName = versionNameIn;
        this.protocolVersion = protocolVersionIn;
    }
}
