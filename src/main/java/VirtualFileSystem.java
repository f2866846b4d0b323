/*
 * Interface for a named file store addressed by string paths, supporting open, listing, lookup,
 * rename, delete, permissions and close.
 */
import java.util.List;

public interface VirtualFileSystem {
   String getName();

   VirtualFile openFile(String path, boolean create);

   List listFiles();

   void close();

   FileInfo getInfo(String path);

   boolean exists(String path);

   boolean delete(String path);

   void rename(String from, String to);

   boolean isDirectory(String path);

   boolean isReadable(String path);

   boolean setPermission(String path, Permission permission);

   boolean isHidden(String path);
}
