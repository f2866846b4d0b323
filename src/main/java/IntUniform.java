/*
 * Caches the last int sent to a shader uniform so repeated values can skip the GL call, and
 * upload() resets that cache to -1.
 */
import org.lwjgl.opengl.ARBShaderObjects;

public class IntUniform extends ShaderUniform {

	private int value;

	public IntUniform(String name) {
		super(name);
		this.value = -1;
	}

	@Override
	public void upload() {
		this.value = -1;
	}

	public void setValue(int value) {
		String[] flags = World2.getFlags();

		if (flags == null) {
			// With null flags, a negative location or an unchanged value returns early; otherwise
			// the value is sent, errors are checked, and then it is cached.
			if (this.getLocation() < 0 || this.value == value) {
				return;
			}
		}
		ARBShaderObjects.glUniform1iARB(this.getLocation(), value);
		DebugRenderer.checkError(this.getName());
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}
}
