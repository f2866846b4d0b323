/**
 * Subdivides each triangle of a vertex store into six triangles around its centroid.
 * The resulting two-dimensional vertices are stored as plain float arrays, three per triangle.
 */
public class PathSmoother implements VertexStore {
    private float[][] points;

    /**
     * Given a vertex store, create the subdivided triangles as a new point buffer.
     */
    public PathSmoother(VertexStore vertexStore) {
        String[] strings = World2.getStrings();
        // Six triangles of three points each per source triangle; for example, 2 source triangles
        // give 36 points and getSize returns 12.
        this.points = new float[vertexStore.size() * 6 * 3][2];

        int k = 0;
        int i = 0;
        while (true) {
            int n = vertexStore.size();
            if (i >= n) {
                return;
            }

            float centerX = 0.0F;
            float centerY = 0.0F;
            int j = 0;
            while (j < 3) {
                float[] vector = vertexStore.getVertices(i, j);
                centerX += vector[0];
                centerY += vector[1];
                try {
                    ++j;
                    if (strings != null) {
                        break;
                    }
                }
                catch (WrappedException error) {
                    throw wrapError(error);
                }
            }
            if (strings == null) {
                // Centroid as the mean of the corners; for example, (0,0), (2,0), (0,2) give (2/3,
                // 2/3).
                centerX /= 3.0F;
                centerY /= 3.0F;
            }

            // center, midpoint of the edge and the next corner
            for (int corner = 0; corner < 3; ++corner) {
                // The last corner wraps to corner 0, so all three edges are covered.
                int next = corner + 1 < 3 ? corner + 1 : 0;

                float[] vector1 = vertexStore.getVertices(i, corner);
                float[] vector2 = vertexStore.getVertices(i, next);
                float midpointX = (vector1[0] + vector2[0]) / 2.0F;
                float midpointY = (vector1[1] + vector2[1]) / 2.0F;

                // The midpoint is written into the fetched array and used as the second point;
                // with the example triangle, the first triangle is centroid, (1,0), (2,0).
                vector1[0] = midpointX;
                vector1[1] = midpointY;

                this.points[k * 3 + 0][0] = centerX;
                this.points[k * 3 + 0][1] = centerY;

                this.points[k * 3 + 1][0] = vector1[0];
                this.points[k * 3 + 1][1] = vector1[1];

                this.points[k * 3 + 2][0] = vector2[0];
                this.points[k * 3 + 2][1] = vector2[1];

                ++k;
                if (strings != null) {
                    break;
                }
            }

            // center, the corner and the midpoint of the edge to the next corner
            for (int corner = 0; corner < 3; ++corner) {
                int next = corner + 1 < 3 ? corner + 1 : 0;

                float[] vector1 = vertexStore.getVertices(i, corner);
                float[] vector2 = vertexStore.getVertices(i, next);
                // This half pairs the corner with the edge midpoint, covering the other half of
                // each edge; with the example, centroid, (0,0), (1,0).
                vector2[0] = (vector1[0] + vector2[0]) / 2.0F;
                vector2[1] = (vector1[1] + vector2[1]) / 2.0F;

                this.points[k * 3 + 0][0] = centerX;
                this.points[k * 3 + 0][1] = centerY;

                this.points[k * 3 + 1][0] = vector1[0];
                this.points[k * 3 + 1][1] = vector1[1];

                this.points[k * 3 + 2][0] = vector2[0];
                this.points[k * 3 + 2][1] = vector2[1];

                ++k;
                if (strings != null) {
                    break;
                }
            }

            ++i;
            if (strings != null) {
                break;
            }
        }
    }

    /**
     * Does nothing.
     */
    @Override
    public void setOffset(float x, float y) {
    }

    /**
     * Return number of triangles
     */
    @Override
    public int size() {
        // Always six times the source size given to the constructor.
        return this.points.length / 3;
    }

    /**
     * Return a copy of one vertex.
     *
     * @param index    index of the triangle (3 points each)
     * @param position corner within the triangle
     */
    @Override
    public float[] getVertices(int index, int position) {
        // Points are stored triangle by triangle; for example, triangle 2, corner 1 is point 7.
        int pointIndex = index * 3 + position;
        float[] coords = this.points[pointIndex];
        // A copy is returned so callers can modify it without changing the stored points.
        return new float[]{coords[0], coords[1]};
    }

    /**
     * Does nothing.
     */
    @Override
    public void clear() {
    }

    /**
     * Always true.
     */
    @Override
    public boolean isFull() {
        return true;
    }

    // error handling
    private static WrappedException wrapError(WrappedException error) {
        return error;
    }
}
