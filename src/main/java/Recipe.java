/**
 * The recipe a TimedRegistryEntry carries and hands back; no file uses a member of it.
 */
public class Recipe {
}
