import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The server's commands by name and alias: runs a command line for a sender (an argument that
 * names players may be a selector, which runs the command once per entity it matches), completes
 * command names, and tells operators what was done.
 */
public class CommandManager implements RegistryLookup, MessageListener {
    private final Map<String, CommandNode> commands = new HashMap<>();
    private final List<CommandNode> nodes = new ArrayList<>();

    public CommandNode register(CommandNode command) {
        // A name replaces any command under it. Aliases never replace an existing entry, but a
        // later name can replace an alias.
        this.commands.put(command.getName(), command);
        this.nodes.add(command);
        for (Object alias : command.getAliases()) {
            this.commands.putIfAbsent((String) alias, command);
        }
        return command;
    }

    /** Runs the line (a leading "/" is dropped); returns how many times the command succeeded. */
    @Override
    public int findId(GameSession2 session, String line) {
        line = line.trim();
        if (line.startsWith("/")) {
            line = line.substring(1);
        }
        // split drops trailing empty words but keeps empty ones from doubled spaces; an empty line
        // looks up the name "".
        String[] words = line.split(" ");
        String name = words[0];
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        CommandNode command = this.commands.get(name);
        if (command == null) {
            session.sendMessage(red(new ListNode("commands.generic.notFound")));
            return 0;
        }
        if (!command.canExecute(session)) {
            session.sendMessage(red(new ListNode("commands.generic.permission")));
            return 0;
        }
        // Only the first argument that is valid for the command and matches many entities is
        // expanded.
        int selectorIndex = -1;
        for (int i = 0; i < args.length; i++) {
            if (command.isValidArgument(args, i) && Selectors.matchesMultiple(args[i])) {
                selectorIndex = i;
                break;
            }
        }
        if (selectorIndex < 0) {
            // Without a selector the result is 1 or 0.
            return this.run(session, command, args) ? 1 : 0;
        }
        int done = 0;
        String selector = args[selectorIndex];
        for (Object entity : Selectors.selectEntities(session, selector, Entity3.class)) {
            // Each run sees the selector replaced by one entity's name; the argument is restored
            // after the loop.
            args[selectorIndex] = ((Entity3) entity).getEntityName();
            if (this.run(session, command, args)) {
                ++done;
            }
        }
        args[selectorIndex] = selector;
        // Reported even when nothing matched.
        session.sendAction(CommandStats.StatType.AFFECTED_ENTITIES, done);
        return done;
    }

    private boolean run(GameSession2 session, CommandNode command, String[] args) {
        try {
            command.execute(session, args);
            return true;
        } catch (ResolveException e) {
            session.sendMessage(red(new ListNode(e.getMessage(), e.getArgs())));
        } catch (RuntimeException e) {
            LoggerFacade.logInfo("Couldn't process command " + command.getName() + ": " + e);
            session.sendMessage(red(new ListNode("commands.generic.exception")));
        }
        return false;
    }

    private static ValueNode red(ValueNode text) {
        text.getKind().setFormat("\u00a7c");
        return text;
    }

    /** The names the sender may run that start with the line's first word, or the command's own completions. */
    @Override
    public List findEntries(GameSession2 session, String line, BlockPos2 pos) {
        // A limit of -1 keeps a trailing empty word, so "give " has two words and completes the
        // first argument, not the name.
        String[] words = line.split(" ", -1);
        if (words.length == 1) {
            List<String> names = new ArrayList<>();
            for (Map.Entry<String, CommandNode> entry : this.commands.entrySet()) {
                // A case-insensitive prefix match over names and aliases alike.
                if (entry.getKey().regionMatches(true, 0, words[0], 0, words[0].length())
                        && entry.getValue().canExecute(session)) {
                    names.add(entry.getKey());
                }
            }
            // The TreeSet sorts the names and drops duplicates.
            return new ArrayList<>(new TreeSet<>(names));
        }
        CommandNode command = this.commands.get(words[0]);
        if (command == null || !command.canExecute(session)) {
            // Null for an unknown command or one the sender may not run.
            return null;
        }
        return command.complete(session, Arrays.copyOfRange(words, 1, words.length), pos);
    }

    /** The commands the sender may run, in name order. */
    @Override
    public List listEntries(GameSession2 session) {
        List<CommandNode> allowed = new ArrayList<>();
        for (CommandNode command : this.nodes) {
            if (command.canExecute(session)) {
                allowed.add(command);
            }
        }
        allowed.sort((a, b) -> a.compareTo(b));
        return allowed;
    }

    @Override
    public Map getRegistry() {
        return this.commands;
    }

    /** Tells the sender (unless the flag 1 is set) what the command did, and logs it. */
    @Override
    public void handle(GameSession2 sender, CommandNode command, int flags, String message, Object[] params) {
        ValueNode text = new ListNode(message, params);
        // Flag bit 1 keeps the text from the sender; it is logged either way.
        if ((flags & 1) != 1 && sender.isConnected()) {
            sender.sendMessage(text);
        }
        LoggerFacade.logInfo("[" + sender.getPlayerName() + ": " + text.getLabel() + "]");
    }
}
