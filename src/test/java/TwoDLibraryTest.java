import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.geom.PathIterator;
import java.io.StringReader;
import javax.xml.parsers.DocumentBuilderFactory;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.newdawn.slick.Color;
import org.newdawn.slick.Font;
import org.newdawn.slick.geom.Transform;
import org.newdawn.slick.geom.Vector2f;
import org.newdawn.slick.util.FontUtils.Alignment;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

class TwoDLibraryTest {

    @Test
    void bezierPathSamplesItsCurveIntoPoints() {
        BezierPath path = new BezierPath(0, 0);
        path.lineTo(10, 0);
        // The end point comes first, then the two control points. This curve runs from (10, 0) to
        // (10, 10) with controls (20, 0) and (20, 10).
        path.cubicTo(10, 10, 20, 0, 20, 10);
        path.cubicTo(10, 10, 0, 0, 0, 0);
        float[] p = path.getPoints();
        assertEquals(24, p.length, "start, line end and ten curve samples; a curve to the same point adds none");
        assertArrayEquals(new float[] {10, 10}, new float[] {p[22], p[23]}, 1e-4f);
        // Sample 5 of 10 is t = 0.5, Bernstein weights 0.125, 0.375, 0.375, 0.125.
        assertArrayEquals(new float[] {17.5f, 5f}, new float[] {p[12], p[13]}, 1e-4f);
        // At t = 0.5: x = 0.375·4 + 0.125·4 = 2, and y = 0.375·4 + 0.375·4 = 3.
        Vector2f mid = new CubicBezierCurve(new Vector2f(0, 0), new Vector2f(0, 4), new Vector2f(4, 4), new Vector2f(4, 0)).pointAt(0.5f);
        assertEquals(2, mid.x, 1e-5);
        assertEquals(3, mid.y, 1e-5);
        float[] moved = path.transform(Transform.createTranslateTransform(1, 2)).getPoints();
        // Points 2 and 3 are the line end (10, 0), shifted by (1, 2).
        assertEquals(11, moved[2], 1e-5);
        assertEquals(2, moved[3], 1e-5);
    }

    @Test
    void polygonEdgeListKnowsItsRingCrossingsAndNormals() {
        Triangulation owner = new Triangulation();
        EdgeList ring = new EdgeList(owner);
        Vector2f a = new Vector2f(0, 0);
        for (Vector2f v : new Vector2f[] {a, new Vector2f(10, 0), new Vector2f(10, 10), new Vector2f(0, 10)}) {
            ring.insert(new EdgeNode(v));
        }
        assertEquals(4, ring.size());
        assertEquals(10, ring.head.next.vertex.x);
        // A horizontal line at y 5 crosses the square. A segment wholly inside it does not.
        assertTrue(ring.crosses(new Vector2f(-5, 5), new Vector2f(15, 5)));
        assertFalse(ring.crosses(new Vector2f(2, 2), new Vector2f(8, 8)));
        assertTrue(ring.contains(new Vector2f(0, 10)), "the last point of the ring");
        assertFalse(ring.contains(new Vector2f(10, 10)), "only the two ends are checked");
        ring.disposeAll();
        assertEquals(0.5, ring.head.normalX, 1e-9);
        assertEquals(0.5, ring.head.distance, 1e-9);
        assertTrue(ring.head.facesNode(ring.head.next.next));
        ring.removeHead();
        assertEquals(0, ring.size());
    }

    @Test
    void groupElementLoadsWithItsTransformAfterTheParents() throws Exception {
        Element g = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader("<svg><g transform=\"translate(10, 20)\"/></svg>")))
                .getDocumentElement().getFirstChild();
        DefaultElementLoader loader = new DefaultElementLoader();
        // The loader does not accept a bare g element, yet load still handles it.
        assertFalse(loader.accepts(g));
        Transform[] seen = new Transform[1];
        loader.load((element, t) -> seen[0] = t, g, null, Transform.createScaleTransform(2, 2));
        Vector2f p = seen[0].transform(new Vector2f(1, 1));
        // The group's translate applies before the parent's scale: (1 + 10)·2 = 22 and (1 + 20)·2
        // = 42.
        assertEquals(22, p.x, 1e-5);
        assertEquals(42, p.y, 1e-5);
    }

    @Test
    void justifiedTextSpreadsTheEmptySpaceOverTheGaps() {
        List<String> drawn = new ArrayList<>();
        Font font = new Font() {
            public int getWidth(String str) { return 4 * str.length(); }
            public int getHeight(String str) { return 8; }
            public int getLineHeight() { return 8; }
            public void drawString(float x, float y, String text) { drawn.add((int) x + ":" + text); }
            public void drawString(float x, float y, String text, Color col) { drawString(x, y, text); }
            public void drawString(float x, float y, String text, Color col, int start, int end) { drawString(x, y, text); }
        };
        // "ab cd ef" is 32 wide in a 44 box: 12 spare over 2 gaps, each gap a space (4) plus 6.
        assertEquals(54, TextAligner.drawAligned(font, "ab cd ef", Alignment.JUSTIFY, 0, 0, 44, Color.white));
        // Each word is 8 wide and each gap 10: 0, 18, 36.
        assertEquals(List.of("0:ab", "18:cd", "36:ef"), drawn);
        drawn.clear();
        TextAligner.drawCenterAligned(font, "abc", 10, 0, 100);
        // (100 - 12) / 2 = 44, plus the x of 10, gives 54.
        assertEquals(List.of("54:abc"), drawn);
    }

    @Test
    void gradientSegmentBlendsAlongItsLine() {
        LineSegment fill = new LineSegment(0, 0, Color.red, 10, 0, Color.blue);
        // The point is projected onto the line, so the y offset of 3 is ignored and x 5 is
        // halfway.
        Color mid = fill.colorAt(5, 3);
        assertEquals(0.5f, mid.r, 1e-6f);
        assertEquals(0.5f, mid.b, 1e-6f);
        // Points past the end take the end colour.
        assertEquals(Color.blue, fill.colorAt(25, -4));
        assertEquals(Color.red, fill.copy().colorAt(25, -4));
        // A zero-length segment gives black.
        assertEquals(Color.black, new LineSegment(1, 1, Color.red, 1, 1, Color.blue).colorAt(0, 0));
    }

    @Test
    void wobblyOutlineStrokesThroughJitteredPoints() {
        StrokeSettings wobble = new StrokeSettings();
        wobble.setStep(2);
        PathIterator it = wobble.getStroke().createStrokedShape(new Rectangle(0, 0, 20, 20)).getPathIterator(null);
        int lines = 0;
        for (float[] p = new float[6]; !it.isDone(); it.next()) {
            lines += it.currentSegment(p) == PathIterator.SEG_LINETO ? 1 : 0;
        }
        assertTrue(lines > 60, "a point every 2 along the outline's two rings, not only their corners: " + lines);
    }
}
