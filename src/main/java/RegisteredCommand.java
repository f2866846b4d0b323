/**
 * A ListEntry that, on register, runs the parent registration and then appends itself to
 * CommandRegistry.commands, returning itself so calls can chain.
 */
public class RegisteredCommand extends ListEntry {
    public RegisteredCommand(String name, ValueNode value, NameLookup lookup) {
        super(name, value, lookup);
    }

    public RegisteredCommand(String name, ValueNode value) {
        super(name, value);
    }

    @Override
    public ListEntry register() {
        super.register();
        CommandRegistry.commands.add(this);
        return this;
    }
}
