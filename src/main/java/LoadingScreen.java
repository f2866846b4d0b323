/*
 * Draws a loading screen with direct GL calls. setMessage and setErrorMessage store the title,
 * record whether it is an error and set up the projection through render; setSubtitle stores the
 * subtitle and forces an immediate redraw. renderProgress paints the background, an optional
 * progress bar, the title and the subtitle, then swaps buffers. Title, subtitle, the error flag
 * and the lastUpdate throttle time are shared between these calls. Once the host stops,
 * renderProgress throws HostStoppedError, which the error flag suppresses only when World2.names()
 * is null.
 */
import org.lwjgl.opengl.GL11;

/**
 * A simple loading screen that dynamically renders content based on the context.
 */
public class LoadingScreen implements FilePermission {

    /**
     * The current subtitle.
     */
    private String subtitle = "";

    /**
     * The host.
     */
    private final GameClient host;

    /**
     * The current title.
     */
    private String title = "";

    /**
     * The last time the progress was updated.
     */
    private long lastUpdate = GameClient.getSystemTime();

    /**
     * Whether the current message is an error message; a stopped host then ends rendering quietly.
     */
    private boolean error;

    /**
     * The used scaler.
     */
    private final TileScaler scaler;

    /**
     * The texture used while rendering.
     */
    private final DynamicTexture texture;

    /**
     * Creates a new loading screen instance.
     *
     * @param host the host
     */
    public LoadingScreen(GameClient host) {
        this.host = host;
        this.scaler = new TileScaler(host);

        // renderProgress uploads this texture before drawing and, when GLState is active, renders
        // it at source size times scale factor; nearest filtering avoids smoothing when it is
        // scaled.
        this.texture = new DynamicTexture(host.displayWidth, host.displayHeight, false);
        this.texture.setFilter(GL11.GL_NEAREST);
    }

    /**
     * Clearing the flag means a later renderProgress on a stopped host throws instead of returning
     * quietly.
     */
    @Override
    public void setMessage(String title) {
        error = false;
        render(title);
    }

    /**
     * Sets a message and marks it as an error message.
     *
     * @param title the title
     */
    @Override
    public void setErrorMessage(String title) {
        // Lets renderProgress return quietly instead of throwing once the host has stopped.
        error = true;
        render(title);
    }

    /**
     * Sets the title and prepares the projection of the loading screen.
     *
     * @param title the title to use
     */
    private void render(String title) {
        String[] names = World2.names();
        this.title = title;
        // factor first stands for the running flag; it is replaced by the scaler's factor only
        // when GLState is active.
        int factor = host.running ? 1 : 0;
        boolean scaled = names != null;
        if (names == null) {
            if (factor == 0) {
                // The title is already stored, so a later draw still shows it, but a stopped host
                // gets no GL state changes.
                return;
            }
            GlStateManager.clear(GL11.GL_DEPTH_BUFFER_BIT);
            GlStateManager.matrixMode(GL11.GL_PROJECTION);
            GlStateManager.loadIdentity();
            scaled = GLState.isActive();
            if (scaled) {
                factor = scaler.getFactor();
            }
        }
        if (scaled) {
            // Example: a source width of 320 at factor 2 gives a projection 640 units wide, the
            // same size the texture is later rendered at.
            GlStateManager.ortho(0.0D, TileScaler.getSourceWidth() * factor, TileScaler.getSourceHeight() * factor, 0.0D, 100.0D, 300.0D);
        }
        if (names != null || !scaled) {
            TileScaler scaler = new TileScaler(host);
            // Without GLState, the projection spans the scaler's scaled width and height instead.
            GlStateManager.ortho(0.0D, scaler.getScaleX(), scaler.getScaleY(), 0.0D, 100.0D, 300.0D);
        }
        GlStateManager.matrixMode(GL11.GL_MODELVIEW);
        GlStateManager.loadIdentity();
        // Moving the model view back 200 units puts geometry at z 0 between the near and far
        // planes of 100 and 300.
        GlStateManager.translate(0.0F, 0.0F, -200.0F);

    }

    /**
     * Sets the current subtitle.
     *
     * @param subtitle the subtitle
     */
    @Override
    public void setSubtitle(String subtitle) {
        String[] names = World2.names();
        if (names == null) {
            if (!host.running) {
                // A stopped host keeps the old subtitle.
                return;
            }
            // Resetting lastUpdate to zero defeats the 100 ms throttle so renderProgress(-1)
            // redraws at once, and -1 draws no bar.
            this.lastUpdate = 0L;
            this.subtitle = subtitle;
            this.renderProgress(-1);
        }
        this.lastUpdate = 0L;
    }

    /**
     * Renders a new progress state, which is shown by the progress bar below the title.
     *
     * @param progress the progress to display
     */
    @Override
    public void renderProgress(int progress) {
        String[] names = World2.names();
        // With names null, reaching this branch means the host has stopped.
        if (names != null || !host.running) {
            // A stopped host aborts loading, unless an error message is shown
            boolean quiet = names != null ? host.running : error;
            if (!quiet) {
                throw new HostStoppedError();
            }
            return;
        } else {

            // Don't try to render something too often
            long current = GameClient.getSystemTime();
            // Example: calls at 1000 and 1050 ms draw only the first; one at 1100 draws again
            // because the gap reaches 100.
            if (current - this.lastUpdate >= 100L) {
                this.lastUpdate = current;

                TileScaler scaler = new TileScaler(host);
                int factor = scaler.getFactor();
                int width = TileScaler.getSourceWidth();
                int height = TileScaler.getSourceHeight();

                if (GLState.isActive()) {
                    this.texture.upload();
                } else {
                    GlStateManager.clear(GL11.GL_DEPTH_BUFFER_BIT);
                }

                this.texture.setBlurred(false);
                GlStateManager.matrixMode(GL11.GL_PROJECTION);
                GlStateManager.loadIdentity();
                // The projection is rebuilt every frame from the scaler's dimensions, so it does
                // not depend on what render set.
                GlStateManager.ortho(0.0D, scaler.getScaleX(), scaler.getScaleY(), 0.0D, 100.0D, 300.0D);
                GlStateManager.matrixMode(GL11.GL_MODELVIEW);
                GlStateManager.loadIdentity();
                GlStateManager.translate(0.0F, 0.0F, -200.0F);

                if (!GLState.isActive()) {
                    GlStateManager.clear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
                }
                Tessellator tessellator = Tessellator.getInstance();
                BufferBuilder bufferbuilder = tessellator.getBuffer();
                if (GameClient.instance.getPhase() == Phase.LOADING) {
                    host.getTextureManager().bindTexture(Surface.BACKGROUND);
                } else {
                    host.getTextureManager().bindTexture(Surface.FALLBACK);
                }
                // Texture coordinates grow by one per 32 units, so a height of 240 maps to v
                // values up to 7.5.
                float sprite = 32.0F;
                bufferbuilder.begin(GL11.GL_QUADS, TileSets.POSITION_TEX);
                bufferbuilder.pos(0.0D, height, 0.0D).tex(0.0D, (double) ((float) height / sprite)).color(64, 64, 64, 255).endVertex();
                bufferbuilder.pos(width, height, 0.0D).tex((double) ((float) width / sprite), (double) ((float) height / sprite)).color(64, 64, 64, 255).endVertex();
                bufferbuilder.pos(width, 0.0D, 0.0D).tex((double) ((float) width / sprite), 0.0D).color(64, 64, 64, 255).endVertex();
                bufferbuilder.pos(0.0D, 0.0D, 0.0D).tex(0.0D, 0.0D).color(64, 64, 64, 255).endVertex();
                tessellator.draw();
                // Negative progress, as sent by setSubtitle, skips the bar.
                if (progress >= 0) {
                    int length = 100;
                    int border = 2;
                    int startX = width / 2 - length / 2;
                    // The bar is 100 units long and 2 high, centred horizontally, 16 below the
                    // middle; with width 320 it spans x 110 to 210, and progress 50 fills up to
                    // 160.
                    int startY = height / 2 + 16;
                    GlStateManager.pushState();
                    // A grey quad forms the track first, then a green quad of width progress is
                    // drawn over it.
                    bufferbuilder.begin(GL11.GL_QUADS, TileSets.groupFour);
                    bufferbuilder.pos(startX, startY, 0.0D).color(128, 128, 128, 255).endVertex();
                    bufferbuilder.pos(startX, (startY + border), 0.0D).color(128, 128, 128, 255).endVertex();
                    bufferbuilder.pos((startX + length), (startY + border), 0.0D).color(128, 128, 128, 255).endVertex();
                    bufferbuilder.pos((startX + length), startY, 0.0D).color(128, 128, 128, 255).endVertex();
                    bufferbuilder.pos(startX, startY, 0.0D).color(128, 255, 128, 255).endVertex();
                    bufferbuilder.pos(startX, (startY + border), 0.0D).color(128, 255, 128, 255).endVertex();
                    bufferbuilder.pos((startX + progress), (startY + border), 0.0D).color(128, 255, 128, 255).endVertex();
                    bufferbuilder.pos((startX + progress), startY, 0.0D).color(128, 255, 128, 255).endVertex();
                    tessellator.draw();
                    GlStateManager.popState();
                }
                GlStateManager.enableBlend();
                GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
                // The title sits 20 units above the vertical centre and the subtitle 4 below, each
                // centred by its measured width.
                this.host.fontRenderer.drawString(title, (width - host.fontRenderer.getStringWidth(title)) / 2, height / 2 - 4 - 16, 16777215);
                this.host.fontRenderer.drawString(subtitle, (width - host.fontRenderer.getStringWidth(subtitle)) / 2, height / 2 - 4 + 8, 16777215);
                this.texture.unbind();
                if (GLState.isActive()) {
                    // Example: a 320 by 240 source at factor 2 is shown at 640 by 480.
                    this.texture.render(width * factor, height * factor);
                }

                host.swapBuffers();

                try {
                    // Yielding gives other threads a turn between frames.
                    Thread.yield();
                } catch (Exception ignored) {
                }

            }
        }
    }

    /**
     * Nothing advances per tick; all drawing happens in renderProgress.
     */
    @Override
    public void tick() {
    }

}
