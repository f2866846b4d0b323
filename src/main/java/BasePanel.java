/*
 * Owns one OpenGL texture name, created lazily through getState and reused until release deletes
 * it. setTextureParams binds that texture and sets its minification and magnification filters from
 * two flags. configure remembers the current flags before applying new ones, and start reapplies
 * the remembered ones, so configure must run before start for the restore to mean anything.
 * Whether World2.getNames() is null changes both the filter choice and release.
 */
import org.lwjgl.opengl.GL11;

public abstract class BasePanel implements Channel2 {
	public Vec3i size;

	public void setTextureParams(boolean linear, boolean mipmap) {
		this.linear = linear;
		String[] names = World2.getNames();
		this.mipmap = mipmap;
		int minFilter;
		int magFilter;
		if (names != null) {
			// When names is non-null the minification filter is the raw int 1 or 0 and
			// magnification is always nearest, whatever mipmap says.
			minFilter = linear ? 1 : 0;
			magFilter = GL11.GL_NEAREST;
		} else if (linear) {
			// The mipmap flag picks the mipmapped minification variant; magnification has no
			// mipmap form, so it follows linear alone.
			minFilter = mipmap ? GL11.GL_LINEAR_MIPMAP_LINEAR : GL11.GL_LINEAR;
			magFilter = GL11.GL_LINEAR;
		} else {
			minFilter = mipmap ? GL11.GL_NEAREST_MIPMAP_LINEAR : GL11.GL_NEAREST;
			magFilter = GL11.GL_NEAREST;
		}
		// Binding through getState creates the texture on first use, so the two parameter calls
		// below apply to this panel's texture.
		GlStateManager.bindTexture(getState());
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, minFilter);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, magFilter);
	}

	@Override
	public void configure(boolean linear, boolean mipmap) {
		// Saves the flags before setTextureParams overwrites them; start later reapplies these
		// saved values.
		this.savedLinear = this.linear;
		this.savedMipmap = this.mipmap;
		setTextureParams(linear, mipmap);
	}

	@Override
	public void start() {
		setTextureParams(this.savedLinear, this.savedMipmap);
	}

	@Override
	public int getState() {
		// -1 means no texture yet; release resets to -1, so a later call generates a fresh one.
		if (this.textureId == -1)
			this.textureId = SoftwareTextures.generateTexture();
		return this.textureId;
	}

	/** The texture's name, generated on first use (the same as getState). */
	public int getTextureId() {
		return getState();
	}

	public void release() {
		// Unregisters in every case. With names null and no texture generated, nothing is deleted;
		// otherwise the current id is deleted and reset to -1.
		boolean flagged = (World2.getNames() != null);
		GLTextures.unregister(this, this.textureId);
		if (!flagged && this.textureId == -1)
			return;
		SoftwareTextures.deleteTexture(this.textureId);
		this.textureId = -1;
	}

	@Override
	public Vec3i getSize() {
		return GLTextures.bounds(this);
	}

	public int textureId = -1;

	public boolean linear;

	public boolean mipmap;

	public boolean savedLinear;

	public boolean savedMipmap;

	private static final String label;

	static {
		char[] chars = "".toCharArray();
		int index = 0;
		// each character is XORed with a fixed seed and a key that cycles every seven characters
		while (index < chars.length) {
			int key;
			switch (index % 7) {
				case 0:
					key = 39;
					break;
				case 1:
					key = 76;
					break;
				case 2:
					key = 119;
					break;
				case 3:
					key = 19;
					break;
				case 4:
					key = 40;
					break;
				case 5:
					key = 87;
					break;
				default:
					key = 19;
					break;
			}
			chars[index] = (char) (chars[index] ^ (47 ^ key));
			index++;
		}
		label = new String(chars).intern();
	}
}
