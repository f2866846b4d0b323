/**
 * What a virtual file system tells about one path.
 */
public interface FileInfo {
}
