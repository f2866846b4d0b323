/*
 * Resolves a path against a root directory first and falls back to the path as given. The result
 * comes back as a file URL or an open input stream, and any failure yields null.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FileResourceLocator implements ResourceLocator {
	private File rootDir;
	
	public FileResourceLocator(File rootDir) {
		this.rootDir = rootDir;
	}
	
	@Override
	public URL findResource(String path) {
		try {
			File file = new File(rootDir, path);
			if (!file.exists()) {
				// This fallback resolves the path as absolute or relative to the working
				// directory.
				file = new File(path);	
				if (!file.exists()) {
					return null;
				}
			}
			URL url = file.toURI().toURL();
			return url;
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	public InputStream openResourceStream(String path) {
		try {
		File file = new File(rootDir, path);
		if (!file.exists()) {
			// Unlike findResource, the fallback is not checked for existence, so a missing file
			// makes FileInputStream throw and null is returned.
			file = new File(path);	
		}
		InputStream in = new FileInputStream(file);
		return in;
		} catch (IOException e) {
			return null;
		}
	}

}
