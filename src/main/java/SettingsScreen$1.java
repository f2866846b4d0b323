/**
 * The marker type of the settings screen's part button constructor; never created.
 */
class SettingsScreen$1 {
}
