/**
 * The XML parser whose entity resolver hands out empty input.
 */
public class Parser {
}
