/*
 * Answers Java's network authentication callback with one fixed username and password.
 */
import java.net.Authenticator;
import java.net.PasswordAuthentication;

public final class CredentialAuthenticator extends Authenticator {
	public final String username;
	public final String password;

	public CredentialAuthenticator(String username, String password) {
		this.username = username;
		this.password = password;
	}

	@Override
	public PasswordAuthentication getPasswordAuthentication() {
		// A new PasswordAuthentication, with its own char array from toCharArray, is built for
		// each request.
		return new PasswordAuthentication(username, password.toCharArray());
	}
}
