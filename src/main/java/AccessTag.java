/**
 * Memberless class; in the shown code it serves only as the type of an ignored BooleanPair
 * constructor parameter.
 */
public class AccessTag {
}
