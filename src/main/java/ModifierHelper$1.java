/**
 * Empty type passed as a marker to the visitor constructors.
 */
public class ModifierHelper$1 {}
