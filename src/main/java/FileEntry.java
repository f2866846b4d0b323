import java.io.InputStream;
import java.io.OutputStream;

/**
 * Declares what an entry must supply: name, input and output streams (output with an append flag),
 * size, existence and directory flags, last-modified time, name resolution to a FileNode, and
 * setPosition.
 */
public interface FileEntry {
	public abstract String getName();

	public abstract InputStream openInputStream();

	public abstract OutputStream openOutputStream(boolean append);

	public abstract long getSize();

	public abstract boolean exists();

	public abstract boolean isDirectory();

	public abstract FileNode resolve(String name);

	public abstract long getLastModified();

	public abstract long setPosition(long lastModified);
}
