/*
 * Traces a shape's outline with a square-capped BasicStroke of the owner's width and join,
 * flattens it into straight segments, and rebuilds it as a path of randomly displaced points
 * spaced by the owner's step. The variable next carries leftover spacing from one segment into the
 * next, so spacing runs on across corners and resets only at a move.
 */
import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

public class JitteredStroke implements Stroke {

    private static final float FLATNESS= 1f;

    public final StrokeSettings owner;

    JitteredStroke(StrokeSettings owner) {
        this.owner = owner;
    }

    public Shape createStrokedShape(Shape shape) {
        GeneralPath result = new GeneralPath();

        Stroke basicStroke = new BasicStroke(owner.getWidth(), BasicStroke.CAP_SQUARE, owner.getJoin());
        shape = basicStroke.createStrokedShape(shape);

        PathIterator it = new FlatteningPathIterator(shape.getPathIterator(null), FLATNESS);
        float points[] = new float[6];
        float moveX = 0, moveY = 0;
        float lastX = 0, lastY = 0;
        float thisX = 0, thisY = 0;
        int type = 0;
        float next = 0;

        while (!it.isDone()) {
            type = it.currentSegment(points);
            switch (type) {
				case PathIterator.SEG_MOVETO:
					moveX = lastX = jitter(points[0]);
					moveY = lastY = jitter(points[1]);
					result.moveTo(moveX, moveY);
					next = 0;
					break;
				case PathIterator.SEG_CLOSE:
					// closing draws a line back to the last move point
					points[0] = moveX;
					points[1] = moveY;
				case PathIterator.SEG_LINETO:
					thisX = jitter(points[0]);
					thisY = jitter(points[1]);
					float dx = thisX - lastX;
					float dy = thisY - lastY;
					float distance = (float)Math.sqrt(dx*dx + dy*dy);
					if (distance >= next) {
						float r = 1f/distance;
						// Emits points at offsets next, next+step, and so on along the segment;
						// with length 10, next 0 and step 4 it places points at 0, 4 and 8, next
						// ends at 12 and then drops to 2 for the following segment.
						while (distance >= next) {
							float x = lastX + next*dx*r;
							float y = lastY + next*dy*r;
							result.lineTo(jitter(x), jitter(y));
							next += StrokeSettings.getStep(this.owner);
						}
					}
					next -= distance;
					lastX = thisX;
					lastY = thisY;
					break;
            }
            it.next();
        }

        return result;
    }

    private float jitter(float coord) {
        // Precedence makes this random()*amplitude*2 - 1; with amplitude 1 the shift lies in [-1,
        // 1).
        coord = coord + (float) Math.random() * StrokeSettings.getAmplitude(this.owner) * 2 - 1;
        return coord;
    }

}
