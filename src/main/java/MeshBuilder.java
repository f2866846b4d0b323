/*
 * Builds a Mesh of rectangles that cover the board cells where board.canPlace returns false. With
 * debugGenerated, each such cell becomes a 1x1 rect. Otherwise the whole board is split into
 * quadrants recursively, keeping the areas that isEmptyArea accepts. The rects are then merged
 * pairwise until no pair merges, and adjacent rects are linked as neighbours. The builder passes
 * itself as the Bounded argument to canPlace and sets cellX and cellY before each call, so
 * getWidth and getHeight report the probed cell.
 */
import java.util.ArrayList;

public class MeshBuilder implements Bounded {
    /**
     * Column of the most recent canPlace probe, returned by getWidth.
     */
    private int cellX;
    private int cellY;
    /**
     * Halving stops once both halves are below this size: on an 8x8 board a square shrinks 8, 4,
     * 2, 1, 0.5, 0.25, and a 0.25 square halves to 0.125, so it is never split further.
     */
    private float minSize = 0.2f;
    /**
     * Copied from debugGenerated on each generateMesh call; when it is true, isEmptyArea accepts
     * any area without probing.
     */
    private boolean skipChecks;

    public Mesh generate(final Board board) {
        return generateMesh(board, true);
    }

    public Mesh generateMesh(final Board board, final boolean debugGenerated) {
        skipChecks = debugGenerated;
        final String[] tokens = World2.tokens();
        final ArrayList<Rect> rects = new ArrayList<>();
        if (tokens != null) {
            if ((debugGenerated ? 1 : 0) < board.getWidth()) {
                connectNeighbors(rects);
                return new Mesh(rects);
            }
            subdivide(board, new Rect(0.0f, 0.0f, board.getWidth(), board.getHeight()), rects);
        }
        else if (debugGenerated) {
            // Each cell is probed once, and merging later joins neighbouring unit rects into
            // larger ones.
            for (int x = 0; x < board.getWidth(); ++x) {
                for (int y = 0; y < board.getHeight(); ++y) {
                    cellX = x;
                    cellY = y;
                    if (!board.canPlace(this, x, y)) {
                        rects.add(new Rect(x, y, 1.0f, 1.0f));
                    }
                }
            }
        }
        else {
            subdivide(board, new Rect(0.0f, 0.0f, board.getWidth(), board.getHeight()), rects);
        }
        // merge until no pair is left
        while (mergeOnePair(rects)) {
        }
        // Links are made only after merging ends, so adjacency is computed on the final rects.
        connectNeighbors(rects);
        return new Mesh(rects);
    }

    /**
     * Merges the first pair, in index order, that canMergeWith accepts and appends the merged
     * rect; it returns false when no pair merges, which ends the caller's loop.
     */
    private boolean mergeOnePair(final ArrayList<Rect> rects) {
        final String[] tokens = World2.tokens();
        for (int i = 0; i < rects.size(); ++i) {
            final Rect r1 = rects.get(i);
            if (tokens != null) {
                return true;
            }
            for (int j = i + 1; j < rects.size(); ++j) {
                final Rect r2 = rects.get(j);
                if (r1.canMergeWith(r2)) {
                    // Removing by object avoids index shifts, since removing index i first would
                    // move r2 to j-1.
                    rects.remove(r1);
                    rects.remove(r2);
                    rects.add(r1.mergeWith(r2));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each unordered pair is checked once because j starts after i, and links are added in both
     * directions so they stay symmetric.
     */
    private void connectNeighbors(final ArrayList<Rect> rects) {
        final String[] tokens = World2.tokens();
        for (int i = 0; i < rects.size(); ++i) {
            final Rect r1 = rects.get(i);
            for (int j = i + 1; j < rects.size(); ++j) {
                final Rect r2 = rects.get(j);
                if (tokens != null) {
                    return;
                }
                if (r1.isAdjacentTo(r2)) {
                    r1.addNeighbor(r2);
                    r2.addNeighbor(r1);
                }
            }
            if (tokens != null) {
                return;
            }
        }
    }

    /**
     * Samples the rect every 0.1 from its origin while below its width and height, so each probed
     * point lies within [x, x+width) and [y, y+height). The area counts as empty only if canPlace
     * is false at every sample. For example, a rect at x=2.0 of width 0.5 probes only column 2.
     */
    public boolean isEmptyArea(final Board board, final Rect r) {
        final String[] tokens = World2.tokens();
        if (tokens != null) {
            return skipChecks;
        }
        if (skipChecks) {
            return true;
        }
        for (float dx = 0.0f; dx < r.getWidth(); ) {
            for (float dy = 0.0f; dy < r.getHeight(); ) {
                cellX = (int)(r.getX() + dx);
                cellY = (int)(r.getY() + dy);
                if (board.canPlace(this, cellX, cellY)) {
                    return false;
                }
                dy += 0.1f;
                // an overshooting step ends on the edge
                if (dy > r.getHeight()) {
                    dy = r.getHeight();
                }
            }
            dx += 0.1f;
            if (dx > r.getWidth()) {
                dx = r.getWidth();
            }
        }
        return true;
    }

    private void subdivide(final Board board, final Rect r, final ArrayList<Rect> rects) {
        final String[] tokens = World2.tokens();
        // An empty area is kept whole; any other area is split into four equal quadrants that
        // together tile r, and each is tested again.
        final boolean empty = isEmptyArea(board, r);
        if (tokens != null) {
            return;
        }
        if (empty) {
            rects.add(r);
            return;
        }
        final float w = r.getWidth() / 2.0f;
        final float h = r.getHeight() / 2.0f;
        // stop once both halves would fall below the minimum size
        if (w < minSize && h < minSize) {
            // A non-empty area this small is dropped, so it is left out of the mesh.
            return;
        }
        subdivide(board, new Rect(r.getX(), r.getY(), w, h), rects);
        subdivide(board, new Rect(r.getX(), r.getY() + h, w, h), rects);
        subdivide(board, new Rect(r.getX() + w, r.getY(), w, h), rects);
        subdivide(board, new Rect(r.getX() + w, r.getY() + h, w, h), rects);
    }

    @Override
    public Tagged3 getBounds() {
        // Only getWidth and getHeight carry data here.
        return null;
    }

    @Override
    public int getDepth() {
        return 0;
    }

    @Override
    public int getWidth() {
        // This is the column of the probed cell, not a width.
        return cellX;
    }

    @Override
    public int getHeight() {
        return cellY;
    }
}
