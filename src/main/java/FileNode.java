/**
 * An entry found below a directory entry by name.
 */
public interface FileNode extends FileEntry {
}
