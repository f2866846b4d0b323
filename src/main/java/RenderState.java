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

	/**
	 * How a sound fades with the listener's distance: PLAIN is heard alike everywhere, NORMAL
	 * and TINTED fade linearly.
	 */
	enum RenderMode {
		PLAIN, NORMAL, TINTED;

		/** Whether the sound fades with distance. */
		public boolean fades() {
			return this != PLAIN;
		}
	}
}
