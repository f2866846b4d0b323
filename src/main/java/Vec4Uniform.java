/*
 * Four-float shader uniform that remembers the last values it sent, so setUniform only calls GL
 * when a component changes; upload clears that cache to zeros.
 */
import org.lwjgl.opengl.ARBShaderObjects;

public class Vec4Uniform extends ShaderUniform
{
    private final float[] cachedValues = new float[4];

    public Vec4Uniform(String name)
    {
        super(name);
    }

    @Override
    public void upload()
    {
        this.cachedValues[0] = 0.0F;
        this.cachedValues[1] = 0.0F;
        this.cachedValues[2] = 0.0F;
        this.cachedValues[3] = 0.0F;
    }

    public void setUniform(float v1, float v2, float v3, float v4)
    {
        // A negative location means the shader has no such uniform, so nothing is sent or cached.
        if (this.getLocation() >= 0)
        {
            // If the cache holds (1,2,3,4), setting (1,2,3,5) sends all four values, while setting
            // (1,2,3,4) again does nothing.
            if (this.cachedValues[0] != v1 || this.cachedValues[1] != v2 || this.cachedValues[2] != v3 || this.cachedValues[3] != v4)
            {
                ARBShaderObjects.glUniform4fARB(this.getLocation(), v1, v2, v3, v4);
                DebugRenderer.checkError(this.getName());
                this.cachedValues[0] = v1;
                this.cachedValues[1] = v2;
                this.cachedValues[2] = v3;
                this.cachedValues[3] = v4;
            }
        }
    }

    /**
     * Returns the live cache array, so writing to it changes what later comparisons see.
     */
    public float[] getValues()
    {
        return this.cachedValues;
    }
}
