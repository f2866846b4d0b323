/*
 * Glyph subclass whose isMissing always returns true; it keeps the owning UnicodeFont as well as
 * the arguments passed to Glyph's constructor.
 */
import java.awt.Rectangle;
import java.awt.font.GlyphVector;
import org.newdawn.slick.UnicodeFont;
import org.newdawn.slick.font.Glyph;

public class FontContext$3 extends Glyph {
	public final UnicodeFont owner;

	public FontContext$3(UnicodeFont owner, int index, Rectangle bounds, GlyphVector vector, int offset, UnicodeFont context) {
		super(index, bounds, vector, offset, context);
		this.owner = owner;
	}

	@Override
	public boolean isMissing() {
		return true;
	}
}
