import java.io.ByteArrayInputStream;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * SAX entity resolver that answers every external entity with an empty input stream, so the parser
 * reads no content for it.
 */
public class ParserEntityResolver implements EntityResolver {

    public final Parser owner;

    public ParserEntityResolver(Parser parser) {
        this.owner = parser;
    }

    public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new ByteArrayInputStream(new byte[0]));
    }

}
