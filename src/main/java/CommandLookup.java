/**
 * Resolves a command and its arguments to one FileEntry or several.
 */
public interface CommandLookup {
   FileEntry lookupCommand(String command, String[] args);

   FileEntry[] lookupCommands(String command, String[] args);
}
