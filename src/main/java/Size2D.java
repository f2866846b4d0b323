/**
 * Mutable width and height, where scaled returns a new size at 80% of the width and 60% of the
 * height.
 */
public class Size2D {

	public float width;
	public float height;
	
	public Size2D(float width, float height){
		this.width = width;
		this.height = height;
	}
	
	public Size2D scaled(){
		return new Size2D(0.8f*width,0.6f*height);
	}
}
