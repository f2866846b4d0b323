/*
 * Besides bind caching, keeps region and full texture sizes to derive u and v scales, reads pixels
 * back, records a pending pixel upload and deletes the GL name on release. release registers the
 * texture's label, or its name when no label is set, with TextureFileLoader. refreshGlId copies
 * the id from the last upload.
 */
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Wraps one GL texture name and tracks which texture was bound last in the static current field,
 * so bind() can skip rebinding a texture that is already bound.
 */
public class GlTexture implements LoadedTexture {

	/**
	 * Fetched once at class load and shared by every instance and the static helpers.
	 */
	public static GlWrapper gl = Canvas2.getGl();
	
	public static LoadedTexture current;
	
	public static LoadedTexture getCurrent() {
		return current;
	}
	
	private int target;
	
	private int id;
	
	private String name;
	private String label;
	
	private int regionWidth;
	
	private int regionHeight;
	
	private int textureHeight;
	
	private int textureWidth;
	
	private float vScale;
	
	private float uScale;
	
	private boolean alpha;
	
	/**
	 * Null until the first uploadPixels call, and each call replaces it, so refreshGlId takes its
	 * id only from the latest upload.
	 */
	private PixelUpload uploader;
	
	public GlTexture() {}
	
	public GlTexture(String name, int target, int id) {
		this.target = target;
		this.name = name;
		this.id = id;
		
		// A newly built texture becomes current without being bound, so bind() on it does nothing
		// until current changes.
		current = this;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public boolean hasAlpha() {
		return alpha;
	}
	
	public String getName() {
		return name;
	}
	
	public void setAlpha(boolean alpha) {
		this.alpha = alpha;
	}
	
	public static void unbind() {
		current = null;
		gl.disable(GL11.GL_TEXTURE_2D);
	}
	
	public static void clearCurrent() {
		current = null;
	}
	
	@Override
	public void bind() {
		// clearCurrent() or unbind() sets current to null, which makes the next bind() bind
		// again.
		if(current != this) {
			current = this;
			gl.enable(GL11.GL_TEXTURE_2D);
			gl.bindTexture(target, id);
		} 
	}
	
	public void setRegionWidth(int regionWidth) {
		this.regionWidth = regionWidth;
		updateUScale();
	}

	public void setRegionHeight(int regionHeight) {
		this.regionHeight = regionHeight;
		updateVScale();
	}
	
	public int getWidth() {
		return regionWidth;
	}
	
	public int getHeight() {
		return regionHeight;
	}
	
	public float getUScale() {
		return uScale;
	}
	
	public float getVScale() {
		return vScale;
	}
	
	public int getTextureWidth() {
		return textureWidth;
	}
	
	public int getTextureHeight() {
		return textureHeight;
	}
	
	@Override
	public void setTextureWidth(int textureWidth) {
		this.textureWidth = textureWidth;
		updateUScale();
	}

	@Override
	public void setTextureHeight(int textureHeight) {
		this.textureHeight = textureHeight;
		updateVScale();
	}
	
	private void updateUScale() {
		if(textureWidth != 0) {
			// For example, region 48 on texture 64 gives 0.75. While textureWidth is 0 the old
			// scale stays, so setting the region first has no effect until the texture width is
			// set.
			uScale = (float) (regionWidth) / textureWidth;
		}
	}
	
	private void updateVScale() {
		if(textureHeight != 0) {
			vScale = (float) (regionHeight) / textureHeight;
		}
	}
	
	@Override
	public void release() {
		// One id in a direct native-order buffer, flipped so position 0 and limit 1 cover just
		// that id.
		IntBuffer buffer = createIntBuffer(1);
		buffer.put(id);
		buffer.flip();
		gl.deleteTextures(buffer);
		// Keeps the bind cache from pointing at a deleted texture and disables texturing.
		if(current == this) {
			unbind();
		}
		if(label != null) {
			TextureFileLoader.getInstance().register(label);
		} else {
			TextureFileLoader.getInstance().register(name);
		}
	}
	
	@Override
	public int getId() {
		return id;
	}
	  
	@Override
	public void setId(int id) {
		this.id = id;	
	}
	
	public IntBuffer createIntBuffer(int size) {
		ByteBuffer temp = ByteBuffer.allocateDirect(Integer.BYTES * size);
		temp.order(ByteOrder.nativeOrder());
		return temp.asIntBuffer();
	}
	
	@Override
	public byte[] getData() {
		int components = 3;
		if(hasAlpha()) components = 4;
		// Sized from the full texture, not the region: 64 by 64 RGBA is 16384 bytes.
		ByteBuffer pixels = BufferUtils.createByteBuffer(components * textureWidth * textureHeight);
		// Readback works on the texture bound to GL_TEXTURE_2D, whatever the target field holds.
		bind();
		int pixelsFormat = GL11.GL_RGB;
		if(hasAlpha()) pixelsFormat = GL11.GL_RGBA;
		gl.getTexImage(GL11.GL_TEXTURE_2D, 0, pixelsFormat, GL11.GL_UNSIGNED_BYTE, pixels);
		byte[] data = new byte[pixels.limit()];
		pixels.get(data);
		pixels.clear();
		return data;
	}
	
	@Override
	public void setFilter(int filter) {
		// Both parameters apply to the bound texture, so bind comes first.
		bind();
		gl.texParameter(target, GL11.GL_TEXTURE_MIN_FILTER, filter);
		gl.texParameter(target, GL11.GL_TEXTURE_MAG_FILTER, filter);
	}
	
	@Override
	public void uploadPixels(int x, int y, int width, int height, ByteBuffer buffer) {
		uploader = new PixelUpload(this);
		uploader.setX(x);
		uploader.setY(y);
		uploader.setWidth(width);
		uploader.setHeight(height);
		uploader.setBuffer(buffer);
	}
	
	@Override
	public void refreshGlId() {
		if(uploader == null) return;
		id = uploader.getUploadedId();
	}
	
	public static String nameOf(GlTexture texture) {
		return texture.name;
	}
}
