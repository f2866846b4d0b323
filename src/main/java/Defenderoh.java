/**
 * The GUI scaler under the name the menu background's {@link Cell}s use: its static
 * getSourceWidth/getSourceHeight give the screen's size in GUI units.
 */
public class Defenderoh extends TileScaler {

    public Defenderoh(GameClient client) {
        // Only passes the client to TileScaler. All the scaling is the parent's.
        super(client);
    }
}
