/**
 * The owner that a toggleable client module is registered with; no member of it is called yet.
 */
public class Container {
}
