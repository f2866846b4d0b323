/*
 * File-backed ban list whose JSON entries load as IpBanEntry records and are looked up by the host
 * part of a socket address.
 */
import com.google.gson.JsonObject;

import java.io.File;
import java.net.SocketAddress;

public class IpBanList extends UserCacheBase {
	public IpBanList(File file) {
		super(file);
	}

	@Override
	public ConfigValue createEntry(JsonObject jsonobject) {
		return new IpBanEntry(jsonobject);
	}

	public boolean isBanned(SocketAddress address) {
		String addressString = toHostString(address);
		return hasEntry(addressString);
	}

	public IpBanEntry getEntry(SocketAddress address) {
		String addressString = toHostString(address);
		// The cast relies on the stored entries being the IpBanEntry objects that createEntry
		// builds.
		return (IpBanEntry) lookupEntry(addressString);
	}

	// drops everything up to the '/' and the ':port' suffix
	private String toHostString(SocketAddress address) {
		String addressString = address.toString();

		if (addressString.contains("/")) {
			addressString = addressString.substring(addressString.indexOf(47) + 1);
		}

		if (addressString.contains(":")) {
			addressString = addressString.substring(0, addressString.indexOf(58));
		}
		return addressString;
	}
}
