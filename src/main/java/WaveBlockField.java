/**
 * Builds four boxes lined up along z and makes them sway in a wave on each render. The constructor
 * sets each box's size and resting point once. render first calls renderGlow to set each box's yaw
 * and x offset from the age argument, then draws the boxes at the given scale.
 */
public class WaveBlockField extends Widget {
	private static final int[][] BLOCK_SIZES = {{4, 3, 2}, {6, 4, 5}, {3, 3, 1}, {1, 2, 1}};
	private static final int[][] BLOCK_POSITIONS = {{0, 0}, {0, 5}, {0, 14}, {0, 18}};
	private static final int BLOCK_COUNT = BLOCK_SIZES.length;
	private final ModelPart[] blocks;

	public WaveBlockField() {
		this.blocks = new ModelPart[BLOCK_COUNT];
		// Each step adds half of this box's depth and half of the next box's depth. Depths 2, 5,
		// 1, 1 give centres at -3.5, 0, 3 and 4, so the boxes touch and together span z from -4.5
		// to 4.5.
		float zOffset = -3.5f;
		for (int i = 0; i < this.blocks.length; i++) {
			this.blocks[i] = new ModelPart(this, BLOCK_POSITIONS[i][0], BLOCK_POSITIONS[i][1]);
			this.blocks[i].addBox(BLOCK_SIZES[i][0] * -0.5f, 0.0f, BLOCK_SIZES[i][2] * -0.5f,
					BLOCK_SIZES[i][0], BLOCK_SIZES[i][1], BLOCK_SIZES[i][2]);
			this.blocks[i].setRotationPoint(0.0f, 24 - BLOCK_SIZES[i][1], zOffset);
			if (i < this.blocks.length - 1) {
				zOffset += (BLOCK_SIZES[i][2] + BLOCK_SIZES[i + 1][2]) * 0.5f;
			}
		}
	}

	@Override
	public void render(Entity3 entity, float limbSwing, float limbSwingAmount, float f, float g, float h,
                       float scale) {
		this.renderGlow(limbSwing, limbSwingAmount, f, g, h, scale, entity);
		for (ModelPart block : this.blocks) {
			block.render(scale);
		}
	}

	@Override
	public void renderGlow(float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch,
                           float scale, Entity3 entity) {
        ModelPart[] drawables = this.blocks;
        for (int i = 0; i < drawables.length; i++) {
            // The boxes are 0.15π apart in phase. Sway grows with distance from index 2, so block
            // 2 keeps its x fixed, while block 0 moves x by up to 0.2π and yaw by up to 0.03π.
            final float phase = age * 0.9F + i * 0.15F * (float) Math.PI;
            drawables[i].rotateAngleY = MathHelper.cos(phase) * (float) Math.PI * 0.01F * (1 + Math.abs(i - 2));
            drawables[i].rotationPointX = MathHelper.sin(phase) * (float) Math.PI * 0.1F * Math.abs(i - 2);
        }
	}
}
