/** Attributes */
public class Attributes {
}
