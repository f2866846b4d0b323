/**
 * Empty type passed as a marker argument to SizedGrid's constructor.
 */
public class SettingsScreen$1 {}
