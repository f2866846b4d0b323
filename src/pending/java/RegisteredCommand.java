public class RegisteredCommand extends BlockPos {
    public RegisteredCommand(String name, ValueNode value, NameLookup lookup) {
        super(name, value, lookup);
    }

    public RegisteredCommand(String name, ValueNode value) {
        super(name, value);
    }

    @Override
    public BlockPos register() {
        super.register();
        CommandRegistry.commands.add(this);
        return this;
    }
}
