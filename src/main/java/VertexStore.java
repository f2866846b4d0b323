import java.io.Serializable;

/**
 * A serializable store of vertices that can be offset, read as float arrays, cleared and checked
 * for being full.
 */
public interface VertexStore extends Serializable{

	int size();

	float[] getVertices(int size, int offset);

	void setOffset(float x, float y);

	void clear();

	boolean isFull();
	
}
