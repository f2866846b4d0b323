/**
 * Read-only accessors for render parameters. The interface declares no setters.
 */
public interface RenderState {

	ResourceLocation getBounds();
	
	boolean isActive();
	
	int getIndex();
	
	float getOpacity();
	
	float getSpacing();
	
	float getWeight();
	
	float getDepth();
	
	float getHeight();
	
	RenderMode getMode();
}
