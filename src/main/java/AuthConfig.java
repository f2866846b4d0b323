/*
 * Groups the user account, two authlib PropertyMap sets and a java.net.Proxy in final fields that
 * keep exactly the references given to the constructor, without copying.
 */
import com.mojang.authlib.properties.PropertyMap;

import java.net.Proxy;

public class AuthConfig
{
    public final UserAccount account;
    public final PropertyMap userProperties;
    public final PropertyMap profileProperties;
    public final Proxy proxy;

    public AuthConfig(UserAccount userAccount, PropertyMap userProps, PropertyMap profileProps, Proxy proxyIn)
    {
        this.account = userAccount;
        this.userProperties = userProps;
        this.profileProperties = profileProps;
        this.proxy = proxyIn;
    }
}
