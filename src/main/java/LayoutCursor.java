/** The cursor a LayoutCache takes when it is made (it holds nothing yet: no caller reads it). */
public class LayoutCursor {
}
