/*
 * Draws one textured box of a model part as a thin slab. The constructor turns the texel rectangle
 * into UV bounds. render moves to the box offset, flips the UVs for mirrored or dirty parts, and
 * calls drawBox, then moves back. drawBox emits a front and back quad and then one side quad per
 * texel column and row, so the sides show each edge pixel's colour.
 */
import org.lwjgl.opengl.GL11;

public class ModelBox {

	private final ModelPart modelPart;
	private final int texX;
	private final int texY;
	private final float offsetX;
	private final float offsetY;
	private final float offsetZ;
	private final int texWidth;
	private final int texHeight;
	private final int depth;
	private final float inflate;
	private final float minU;
	private final float minV;
	private final float maxU;
	private final float maxV;

	public ModelBox(ModelPart modelPart, int texX, int texY, float offsetX, float offsetY, float offsetZ,
					int texWidth, int texHeight, int depth, float inflate) {
		this.modelPart = modelPart;
		this.texX = texX;
		this.texY = texY;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
		this.texWidth = texWidth;
		this.texHeight = texHeight;
		this.depth = depth;
		this.inflate = inflate;
		this.minU = texX / modelPart.textureWidth;
		this.minV = texY / modelPart.textureHeight;
		this.maxU = (texX + texWidth) / modelPart.textureWidth;
		this.maxV = (texY + texHeight) / modelPart.textureHeight;
	}

	/**
	 * The offset is scaled the same as the geometry and undone after drawing, so later boxes in
	 * the same matrix are not shifted.
	 */
	public void render(Tessellator tessellator, float scale) {
		GlStateManager.translate(offsetX * scale, offsetY * scale, offsetZ * scale);
		float minU = this.minU;
		float maxU = this.maxU;
		float minV = this.minV;
		float maxV = this.maxV;
		// flip the texture coordinates when the part is mirrored
		if(this.modelPart.isMirror){minU = this.maxU;maxU = this.minU;}
		// With V swapped, ySpan turns negative in drawBox; the abs there keeps the height positive
		// while the image shows upside down.
		if(this.modelPart.dirty){minV = this.maxV;maxV = this.minV;}
		drawBox(tessellator, minU, minV, maxU, maxV, texWidth, texHeight, scale * depth, modelPart.textureWidth, modelPart.textureHeight);
		GlStateManager.translate(-offsetX * scale, -offsetY * scale, -offsetZ * scale);
	}

	public static void drawBox(Tessellator tessellator, float minU, float minV, float maxU, float maxV, int texWidth, int texHeight, float depth, float textureWidth, float textureHeight) {
		// keep a minimal thickness
		if(depth < 0.000625F){
			depth = 0.000625F;
		}
		float xSpan = maxU - minU;
		float ySpan = maxV - minV;
		// Extent in units is |span| × textureWidth / 16; for example, a span of 0.5 on a 64-wide
		// texture gives 0.5 × 4 = 2.0.
		double xTex = (double)(MathHelper.abs(xSpan) * (textureWidth / 16.0F));
		double yTex = (double)(MathHelper.abs(ySpan) * (textureHeight / 16.0F));
		BufferBuilder worldRenderer = tessellator.getBuffer();
		// Each batch gets one normal set just before begin, and the batch is drawn before the next
		// normal is set, so the faces of one direction share a batch.
		GL11.glNormal3f(0.0F, 0.0F, -1.0F);
		worldRenderer.begin(GL11.GL_QUADS, TileSets.groupFive);
		worldRenderer.pos(0.0, yTex, 0.0).tex((double)minU, (double)maxV).endVertex();
		worldRenderer.pos(xTex, yTex, 0.0).tex((double)maxU, (double)maxV).endVertex();
		worldRenderer.pos(xTex, 0.0, 0.0).tex((double)maxU, (double)minV).endVertex();
		worldRenderer.pos(0.0, 0.0, 0.0).tex((double)minU, (double)minV).endVertex();
		tessellator.draw();
		GL11.glNormal3f(0.0F, 0.0F, 1.0F);
		worldRenderer.begin(GL11.GL_QUADS, TileSets.groupFive);
		worldRenderer.pos(0.0, 0.0, depth).tex((double)minU, (double)minV).endVertex();
		worldRenderer.pos(xTex, 0.0, depth).tex((double)maxU, (double)minV).endVertex();
		worldRenderer.pos(xTex, yTex, depth).tex((double)maxU, (double)maxV).endVertex();
		worldRenderer.pos(0.0, yTex, depth).tex((double)minU, (double)maxV).endVertex();
		tessellator.draw();
		// half a texel, so each slice samples the middle of its pixel
		float xEpsilon = 0.5F * xSpan / (float)texWidth;
		float yEpsilon = 0.5F * ySpan / (float)texHeight;
		GL11.glNormal3f(-1.0F, 0.0F, 0.0F);
		worldRenderer.begin(GL11.GL_QUADS, TileSets.groupFive);

		// These -X faces sit at the left edge of each column (ix / texWidth). If texWidth is 0
		// this loop and the next are skipped, and only the front and back are drawn.
		for(int ix = 0; ix < texWidth ; ++ix) {
			float barycentric = (float)ix / (float)texWidth;float u = minU + xSpan * barycentric + xEpsilon;
			worldRenderer.pos((double)(barycentric * xTex), yTex, depth).tex((double)u, (double)maxV).endVertex();
			worldRenderer.pos((double)(barycentric * xTex), yTex, 0.0).tex((double)u, (double)maxV).endVertex();
			worldRenderer.pos((double)(barycentric * xTex), 0.0, 0.0).tex((double)u, (double)minV).endVertex();
			worldRenderer.pos((double)(barycentric * xTex), 0.0, depth).tex((double)u, (double)minV).endVertex();
		}

		tessellator.draw();
		GL11.glNormal3f(1.0F, 0.0F, 0.0F);
		worldRenderer.begin(GL11.GL_QUADS, TileSets.groupFive);

		for(int ix = 0; ix < texWidth ; ++ix) {
			float barycentric = (float)ix / (float)texWidth;float u = minU + xSpan * barycentric + xEpsilon;
			// The +X faces sit at the right edge of the column, one step of 1 / texWidth further
			// on, but they sample the same texel u as the -X face.
			float uu = barycentric + 1.0F / (float)texWidth;
			worldRenderer.pos((double)(uu * xTex), 0.0, depth).tex((double)u, (double)minV).endVertex();
			worldRenderer.pos((double)(uu * xTex), 0.0, 0.0).tex((double)u, (double)minV).endVertex();
			worldRenderer.pos((double)(uu * xTex), yTex, 0.0).tex((double)u, (double)maxV).endVertex();
			worldRenderer.pos((double)(uu * xTex), yTex, depth).tex((double)u, (double)maxV).endVertex();
		}

		tessellator.draw();
		GL11.glNormal3f(0.0F, 1.0F, 0.0F);
		worldRenderer.begin(GL11.GL_QUADS, TileSets.groupFive);

		for(int ix = 0; ix < texHeight ; ++ix) {
			float barycentric = (float)ix / (float)texHeight;float v = minV + ySpan * barycentric + yEpsilon;
			// The +Y faces sit at the far edge of each row, (ix + 1) / texHeight, and use that
			// row's centre v.
			float vv = barycentric + 1.0F / (float)texHeight;
			worldRenderer.pos(0.0, (double)(vv * yTex), depth).tex((double)minU, (double)v).endVertex();
			worldRenderer.pos(xTex, (double)(vv * yTex), depth).tex((double)maxU, (double)v).endVertex();
			worldRenderer.pos(xTex, (double)(vv * yTex), 0.0).tex((double)maxU, (double)v).endVertex();
			worldRenderer.pos(0.0, (double)(vv * yTex), 0.0).tex((double)minU, (double)v).endVertex();
		}

		tessellator.draw();
		GL11.glNormal3f(0.0F, -1.0F, 0.0F);
		worldRenderer.begin(GL11.GL_QUADS, TileSets.groupFive);

		for(int ix = 0; ix < texHeight; ++ix) {
			// The -Y faces use the near edge of the row, ix / texHeight, which mirrors the +X and
			// -X split above.
			float barycentric = (float)ix / (float)texHeight;float v = minV + ySpan * barycentric + yEpsilon;
			worldRenderer.pos(xTex, (double)(barycentric * yTex), depth).tex((double)maxU, (double)v).endVertex();
			worldRenderer.pos(0.0, (double)(barycentric * yTex), depth).tex((double)minU, (double)v).endVertex();
			worldRenderer.pos(0.0, (double)(barycentric * yTex), 0.0).tex((double)minU, (double)v).endVertex();
			worldRenderer.pos(xTex, (double)(barycentric * yTex), 0.0).tex((double)maxU, (double)v).endVertex();
		}

		tessellator.draw();
	}
}
