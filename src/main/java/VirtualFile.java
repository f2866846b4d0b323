/**
 * A file opened through a virtual file system.
 */
public interface VirtualFile {
}
