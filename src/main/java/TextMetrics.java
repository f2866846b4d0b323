/**
 * Measures text in GUI units with the running client's text renderer (each character 6 units before
 * the client has one).
 */
public class TextMetrics {

    public static final TextMetrics instance = new TextMetrics();

    public int measure(String text) {
        GameClient client = GameClient.getInstance();
        // Without a client or its font renderer, "hello" measures 5 × 6 = 30.
        return client != null && client.fontRenderer != null ? client.fontRenderer.getStringWidth(text) : text.length() * 6;
    }

    public int getTextWidth(String text) {
        return measure(text);
    }
}
