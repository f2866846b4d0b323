/**
 * The signed-in user as the launcher hands it over on the command line: name, id, access token and
 * account type.
 */
public class UserAccount {

    public final String username;
    public final String playerId;
    public final String accessToken;
    public final String accountType;

    /**
     * Every field is final, so an account never changes once it is built.
     */
    public UserAccount(String username, String playerId, String accessToken, String accountType) {
        this.username = username;
        this.playerId = playerId;
        this.accessToken = accessToken;
        this.accountType = accountType;
    }
}
