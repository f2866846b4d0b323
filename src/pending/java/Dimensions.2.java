public class Dimensions {

	public float width;
	public float height;
	
	public Dimensions(float width, float height){
		this.width = width;
		this.height = height;
	}
	
	public Dimensions scaled(){
		// Returns a new object at 80% width and 60% height, so 100x100 becomes 80x60. This object
		// is left unchanged.
		return new Dimensions(0.8f*width,0.6f*height);
	}
}
