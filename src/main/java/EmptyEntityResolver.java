/*
 * Resolves every external XML entity to an empty byte stream, so a SAX parser reads no content for
 * any public or system identifier.
 */
import org.newdawn.slick.svg.InkscapeLoader;
import java.io.ByteArrayInputStream;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class EmptyEntityResolver implements EntityResolver {
    public final InkscapeLoader loader;

    public EmptyEntityResolver(final InkscapeLoader loader) {
        this.loader = loader;
    }

    public InputSource resolveEntity(final String publicId, final String systemId) {
        return new InputSource(new ByteArrayInputStream(new byte[0]));
    }
}
