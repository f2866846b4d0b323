import com.mojang.authlib.GameProfile;

/**
 * The local player: the client moves it from the movement keys (forward, back, sideways, jump,
 * sneak) each tick, and turns it with the mouse.
 */
public class PathContext extends AbstractClientPlayer {

    public PathContext(World2 world, GameProfile profile) {
        super(world, profile);
    }

    /**
     * This tick's movement keys: forward minus back, left minus right (each -1, 0 or 1), jump and
     * sneak; sneaking walks at 30%.
     */
    public void updateInput(float forward, float strafe, boolean jump, boolean sneak) {
        this.setSneaking(sneak);
        // For example, holding forward while sneaking gives moveForward 0.3.
        float factor = sneak ? 0.3F : 1.0F;
        this.moveForward = forward * factor;
        this.moveStrafing = strafe * factor;
        this.setJumping(jump);
    }

    /** Opens the sign's editor on the client while the sign may still be edited. */
    @Override
    public void openSignEditor(TileEntitySign sign) {
        // A sign that can no longer be edited opens nothing.
        if (sign.isEditable()) {
            GameClient.getInstance().displayScreen(new SignEditScreen(sign));
        }
    }

    /** Opens the container, and its screen on the client. */
    @Override
    public void openScreen(UseScreen screen) {
        // super runs first so that openContainer is already the new container when the screen is
        // built.
        super.openScreen(screen);
        String title = Localization.translate("container." + screen.getName());
        // A furnace gets its own screen; every other container gets the generic one.
        GameClient.getInstance().displayScreen(this.openContainer instanceof FurnaceContainer furnace
                ? new FurnaceScreen(this, furnace, title) : new ContainerScreen(this, this.openContainer, title));
    }

    @Override
    public void displayGUI(InventoryHolder holder) {
        super.displayGUI(holder);
        GameClient.getInstance().displayScreen(new ContainerScreen(this, this.openContainer,
                Localization.translate(holder.getName())));
    }
}
