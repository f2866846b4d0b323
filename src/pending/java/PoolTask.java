import java.security.PrivilegedAction;

/**
 * On PoolException the failure is logged and the world's texture cleared, so callers never see it;
 * run returns null on every path.
 */
public class PoolTask implements PrivilegedAction {

    public final World world;

    public PoolTask(World world) {
        this.world = world;
    }

    public Object run() {
        String[] strings = World2.strings();
        try {
            // Upload the full texture when pixel data is present, otherwise one built from the width alone
            if (strings == null && World.getPixels(world) != null) {
                World.uploadTexture(world, new GlyphTexture(World.getWidth(world), World.getPixels(world)));
                return null;
            }
            World.uploadTexture(world, new GlyphTexture(World.getWidth(world)));
        } catch (PoolException ioexception) {
            LoggerFacade.logThrowable(ioexception);
            World.clearTexture(world, null);
        }
        return null;
    }
}
