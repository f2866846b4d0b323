/*
 * Base class for a named shader uniform that caches its location for the current program.
 * Subclasses supply upload to push their value.
 */
import org.lwjgl.opengl.ARBShaderObjects;

public abstract class ShaderUniform
{
	private final String name;
	private int program;
	private int location;

	public ShaderUniform(String name)
	{
		this.program = -1;
		this.location = -1;
		this.name = name;
	}

	public void setProgram(int program)
	{
		// Lookup and upload run only when the program id changes. A name the program lacks yields
		// location -1, which makes isValid false.
		if(this.program != program)
		{
			this.program = program;
			this.location = ARBShaderObjects.glGetUniformLocationARB(program, this.name);
			this.upload();
		}
	}

	public abstract void upload();

	public String getName()
	{
		return this.name;
	}

	public int getProgram()
	{
		return this.program;
	}

	public int getLocation()
	{
		return this.location;
	}

	public boolean isValid()
	{
		return this.location >= 0;
	}
}
