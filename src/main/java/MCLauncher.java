/**
 * Program entry point: initializes Bootstrap first, then launches it with the command-line
 * arguments.
 */
public class MCLauncher {

    public static void main(String[] args) {
        Bootstrap.initialize();
        Bootstrap.launch(args);
    }

}
