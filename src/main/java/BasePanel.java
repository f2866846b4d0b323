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
			minFilter = linear ? 1 : 0;
			magFilter = 9728;
		} else if (linear) {
			minFilter = mipmap ? 9987 : 9729;
			magFilter = 9729;
		} else {
			minFilter = mipmap ? 9986 : 9728;
			magFilter = 9728;
		}
		GlStateManager.bindTexture(getState());
		// GL_TEXTURE_2D: minification filter, then magnification filter
		GL11.glTexParameteri(3553, 10241, minFilter);
		GL11.glTexParameteri(3553, 10240, magFilter);
	}

	@Override
	public void configure(boolean linear, boolean mipmap) {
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
		if (this.textureId == -1)
			this.textureId = SoftwareTextures.generateTexture();
		return this.textureId;
	}

	/** The texture's name, generated on first use (the same as getState). */
	public int getTextureId() {
		return getState();
	}

	public void release() {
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
