// synthetic class
public class InputBindingsAccess {}
