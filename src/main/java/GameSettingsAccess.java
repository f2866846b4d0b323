public class GameSettingsAccess {
}
