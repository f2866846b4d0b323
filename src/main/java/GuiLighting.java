/*
 * Sets up fixed-function lighting for GUI rendering: two directional lights with equal diffuse
 * strength, no per-light ambient or specular, and a global ambient level. All values are written
 * through one shared float buffer. configureLighting loads the lights, resetLighting turns them
 * off, and setupInventoryLighting wraps configureLighting in a temporary rotation.
 */
import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;

public class GuiLighting
{
    private static final FloatBuffer buffer = BufferUtil.createFloatBuffer(16);
    private static final Vec3 light0Direction = new Vec3(0.20000000298023224D, 1.0D, -0.699999988079071D).normalize();
    /**
     * The second light mirrors the first in x and z and shares its upward y.
     */
    private static final Vec3 light1Direction = new Vec3(-0.20000000298023224D, 1.0D, 0.699999988079071D).normalize();
	
    public static void resetLighting()
    {
        GlStateManager.disableLighting();
        GlStateManager.disableLight(0);
        GlStateManager.disableLight(1);
        GlStateManager.disableColorMaterial();
    }
	
    public static void configureLighting()
    {
        GlStateManager.enableLighting();
        GlStateManager.enableLight(0);
        GlStateManager.enableLight(1);
        GlStateManager.enableColorMaterial();
        GlStateManager.colorMaterial(GL11.GL_FRONT_AND_BACK, GL11.GL_AMBIENT_AND_DIFFUSE);
		float f = 0.4F;
        float f1 = 0.6F;
        float f2 = 0.0F;
        // A w of 0 makes GL treat the vector as a direction rather than a position.
        GL11.glLight(GL11.GL_LIGHT0, GL11.GL_POSITION, doublesToBuffer(light0Direction.x, light0Direction.y, light0Direction.z, 0.0D));
        GL11.glLight(GL11.GL_LIGHT0, GL11.GL_DIFFUSE, floatsToBuffer(f1, f1, f1, 1.0F));
        GL11.glLight(GL11.GL_LIGHT0, GL11.GL_AMBIENT, floatsToBuffer(0.0F, 0.0F, 0.0F, 1.0F));
        GL11.glLight(GL11.GL_LIGHT0, GL11.GL_SPECULAR, floatsToBuffer(f2, f2, f2, 1.0F));
        GL11.glLight(GL11.GL_LIGHT1, GL11.GL_POSITION, doublesToBuffer(light1Direction.x, light1Direction.y, light1Direction.z, 0.0D));
        GL11.glLight(GL11.GL_LIGHT1, GL11.GL_DIFFUSE, floatsToBuffer(f1, f1, f1, 1.0F));
        GL11.glLight(GL11.GL_LIGHT1, GL11.GL_AMBIENT, floatsToBuffer(0.0F, 0.0F, 0.0F, 1.0F));
        GL11.glLight(GL11.GL_LIGHT1, GL11.GL_SPECULAR, floatsToBuffer(f2, f2, f2, 1.0F));
        GlStateManager.shadeModel(GL11.GL_FLAT);
        GL11.glLightModel(GL11.GL_LIGHT_MODEL_AMBIENT, floatsToBuffer(f, f, f, 1.0F));
    }
	
    private static FloatBuffer doublesToBuffer(double par0, double par1, double par2, double par3)
    {
        return floatsToBuffer((float)par0, (float)par1, (float)par2, (float)par3);
    }
	
    private static FloatBuffer floatsToBuffer(float par0, float par1, float par2, float par3)
    {
        // Every call reuses the same 16-float buffer, so a returned buffer is valid only until the
        // next call; each glLight call consumes it before then.
        buffer.clear();
        buffer.put(par0).put(par1).put(par2).put(par3);
        buffer.flip();
        return buffer;
    }
	
    public static void setupInventoryLighting()
    {
        GlStateManager.pushMatrix();
        // GL transforms light positions by the current modelview matrix when they are set. These
        // rotations therefore turn both directions, and the pop afterwards leaves the turned
        // directions in place.
        GlStateManager.rotate(-30.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(165.0F, 1.0F, 0.0F, 0.0F);
		configureLighting();
        GlStateManager.popMatrix();
    }
}
