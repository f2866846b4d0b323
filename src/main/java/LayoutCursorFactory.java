/** Makes the cursor of a new LayoutCache. */
public final class LayoutCursorFactory {
    /**
     * Not instantiable; use create.
     */
    private LayoutCursorFactory() {
    }

    /**
     * A fresh cursor on every call.
     */
    public static LayoutCursor create() {
        return new LayoutCursor();
    }
}
