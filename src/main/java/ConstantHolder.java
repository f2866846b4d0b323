/**
 * Holds a string built once, when the class loads, by StringDecoder.toString.
 */
public class ConstantHolder {
	public static String text = new StringDecoder().toString();
}
