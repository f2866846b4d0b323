/** NumericValue */
public class NumericValue {
}
