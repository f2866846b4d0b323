import java.util.List;

/**
 * Contract for a named command with aliases: it checks whether a session may run it, executes it
 * with string arguments and offers completions.
 */
public interface CommandNode extends Comparable {
   String getName();

   String getLocalizedName(GameSession2 session);

   List getAliases();

   void execute(GameSession2 session, String[] args);

   boolean canExecute(GameSession2 session);

   List complete(GameSession2 session, String[] args, BlockPos2 pos);

   boolean isValidArgument(String[] args, int index);
}
