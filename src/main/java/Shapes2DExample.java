import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.geom.Circle;
import org.newdawn.slick.geom.Polygon;
import org.newdawn.slick.particles.ParticleSystem;
import org.newdawn.slick.util.FontUtils.Alignment;

/**
 * Example: a short 2D game run through DisplaySetupHelper.show; it draws shapes with Canvas2 and
 * text with TextAligner, and a Bubble emitter's particles, for two seconds, then exits.
 */
public class Shapes2DExample implements ComponentHandler {
    private int elapsed;
    private ParticleSystem particles;

    public static void main(String[] args) {
        DisplaySetupHelper.show(new Shapes2DExample(), 640, 480, false);
    }

    public void init(GameContainer container) {
        container.setShowFPS(false);
        // Keeps rendering even while the window is not focused.
        container.setAlwaysRender(true);
        this.particles = new ParticleSystem("org/newdawn/slick/data/particle.tga");
        this.particles.addEmitter(new Bubble(320, 420));
    }

    public void update(GameContainer container, int delta) {
        this.elapsed += delta;
        this.particles.update(delta);
        // Elapsed is the sum of the frame deltas in milliseconds; the first update past 2000 ms
        // exits.
        if (this.elapsed > 2000) {
            System.out.println("frames drawn for " + this.elapsed + " ms; exiting");
            container.exit();
        }
    }

    public void render(GameContainer container, Graphics g) {
        // Ten points alternating outer and inner corners give a five-pointed star around x = 320.
        Polygon star = new Polygon(new float[] {320, 120, 350, 210, 440, 210, 370, 260, 400, 350, 320, 295, 240, 350,
                270, 260, 200, 210, 290, 210});
        Color.yellow.bind();
        Canvas2.fillVertices(star);
        Color.white.bind();
        // The radius grows one pixel every 40 ms: 150 at the start, about 200 at the 2000 ms exit.
        Canvas2.drawOutline(new Circle(320, 240, 150 + this.elapsed / 40f));
        this.particles.render();
        TextAligner.drawCenterAligned(g.getFont(), "Canvas2 and TextAligner", 0, 40, 640);
        // The right edge is at 630, ten pixels inside the 640-wide window.
        TextAligner.drawRightAligned(g.getFont(), "right", 0, 440, 630);
        TextAligner.drawAligned(g.getFont(), "a justified line of text", Alignment.JUSTIFY, 10, 400, 300, Color.white);
    }

    public boolean isEnabled() {
        return true;
    }

    public String getName() {
        return "2D library example";
    }
}
