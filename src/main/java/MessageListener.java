/**
 * Callback receiving a sender's message, its text type and parameters.
 */
public interface MessageListener 
{
    void handle(GameSession2 server, CommandNode sender, int textType, String message, Object[] params);
}
