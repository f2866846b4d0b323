import java.awt.Rectangle;
import java.awt.font.GlyphVector;

public class FontContext$3 extends GlyphEntry {
	public final FontContext owner;

	public FontContext$3(FontContext owner, int index, Rectangle bounds, GlyphVector vector, int offset, FontContext context) {
		super(index, bounds, vector, offset, context);
		this.owner = owner;
	}

	@Override
	public boolean isPinned() {
		return true;
	}
}
