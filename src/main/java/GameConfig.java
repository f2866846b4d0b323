/**
 * The owner of the settings header that GameConfig$SettingsLoader reads (title, sizes, spacing,
 * padding, tile size); no file uses a member of it.
 */
public class GameConfig {
}
