/**
 * An access permission set on a path of a virtual file system.
 */
public interface Permission {
}
