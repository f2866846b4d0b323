/**
 * Empty marker type passed to the public FlatIterable and ListFunction constructors, which ignore
 * it.
 */
public class IterableUtilsAccess {}
