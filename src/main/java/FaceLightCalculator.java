/*
 * Samples light and ambient-occlusion values from the blocks around one face of a block and turns
 * them into a packed light value and a shade for each of the face's four vertices.
 * computeFaceColors reads the four side neighbours named by FaceVertexTable, up to four diagonal
 * neighbours and the block at or in front of the face, then averages them per corner, either
 * plainly or blended by shape factors. Results go into two four-slot arrays held by the instance,
 * which the static getters return directly, so callers must read them after a computeFaceColors
 * call and before the next call overwrites them.
 */
import java.util.BitSet;

/*Computes ambient occlusion and stores light values and colors for each corner of the face
 specified (Direction3).*/

public class FaceLightCalculator {
	/**
	 * Written at the vertex slots FaceCornerIndex gives; each holds a brightness built from
	 * fixAoLightValue results.
	 */
	private final float vertexShades[] = new float[4];
	/**
	 * Packed light per vertex slot; only bits 16 to 23 and 0 to 7 can be set, since both
	 * averageColors and weightedBlendColors limit their results to those fields.
	 */
	private final int vertexColors[] = new int[4];

	public FaceLightCalculator(LightUtil outer) {}

	public FaceLightCalculator() {}
	
	/**
	 * flags bit 0 moves sampling one block along direction; bit 1 asks for shape-weighted
	 * blending, which also needs fvt.useWeights. shapeFactors must cover every index in the
	 * table's weight entries.
	 */
	public void computeFaceColors(WorldAccess2 world, BlockState2 state, BlockPos2 position, Direction3 direction, float shapeFactors[], BitSet flags) {
		//If sample offset, get adjacent position, otherwise use given position.
		BlockPos2 samplePos = flags.get(0) ? position.offset(direction) : position;
		FaceVertexTable fvt = FaceVertexTable.forDirection(direction);
		//Positions used to collect all the samples we need
		BlockPos2 position1 = samplePos.offset(fvt.corners[0]);
		BlockPos2 position2 = samplePos.offset(fvt.corners[1]);
		BlockPos2 position3 = samplePos.offset(fvt.corners[2]);
		BlockPos2 position4 = samplePos.offset(fvt.corners[3]);
		
		int pos1Light = state.getPackedLight(world, position1);
		int pos2Light = state.getPackedLight(world, position2);
		int pos3Light = state.getPackedLight(world, position3);
		int pos4Light = state.getPackedLight(world, position4);
		float pos1OccluLev = LightUtil.fixAoLightValue(world.getBlockState(position1).getBlock().getAmbientOcclusionLightValue());
		float pos2OccluLev = LightUtil.fixAoLightValue(world.getBlockState(position2).getBlock().getAmbientOcclusionLightValue());
		float pos3OccluLev = LightUtil.fixAoLightValue(world.getBlockState(position3).getBlock().getAmbientOcclusionLightValue());
		float pos4OccluLev = LightUtil.fixAoLightValue(world.getBlockState(position4).getBlock().getAmbientOcclusionLightValue());

		// Each test looks one block past a side neighbour along the face direction; the results
		// decide whether the diagonal samples below are read.
		boolean isClear = world.getBlockState(position1.offset(direction)).getBlock().isTranslucent();
		boolean isClear2 = world.getBlockState(position2.offset(direction)).getBlock().isTranslucent();
		boolean isClear3 = world.getBlockState(position3.offset(direction)).getBlock().isTranslucent();
		boolean isClear4 = world.getBlockState(position4.offset(direction)).getBlock().isTranslucent();
		//Corners
		float prePos1OccluLev;
		int prePos1Light;
		// The diagonal between sides 1 and 3 is read only when either side's forward block is
		// translucent; otherwise side 1's own values are reused in its place.
		if (isClear | isClear3) {
			BlockPos2 prePos1 = position1.offset(fvt.corners[2]);
			prePos1OccluLev = LightUtil.fixAoLightValue(world.getBlockState(prePos1).getBlock().getAmbientOcclusionLightValue());
			prePos1Light = state.getPackedLight(world, prePos1);
		} else {
			prePos1OccluLev = pos1OccluLev;
			prePos1Light = pos1Light;
		}
		float prePos2OccluLev;
		int prePos2Light;
		if (isClear | isClear4) {
			// Built from position1 like prePos1 but with corner 3, so it is the diagonal between
			// sides 1 and 4.
			BlockPos2 prePos2 = position1.offset(fvt.corners[3]);
			prePos2OccluLev = LightUtil.fixAoLightValue(world.getBlockState(prePos2).getBlock().getAmbientOcclusionLightValue());
			prePos2Light = state.getPackedLight(world, prePos2);
		} else {
			prePos2OccluLev = pos1OccluLev;
			prePos2Light = pos1Light;
		}
		float prePos3OccluLev;
		int prePos3Light;
		// The last two diagonals start from position2 and fall back to side 2's values.
		if (isClear2 | isClear3) {
			BlockPos2 prePos3 = position2.offset(fvt.corners[2]);
			prePos3OccluLev = LightUtil.fixAoLightValue(world.getBlockState(prePos3).getBlock().getAmbientOcclusionLightValue());
			prePos3Light = state.getPackedLight(world, prePos3);
		} else {
			prePos3OccluLev = pos2OccluLev;
			prePos3Light = pos2Light;
		}
		float prePos4OccluLev;
		int prePos4Light;
		if (isClear2 | isClear4) {
			BlockPos2 prePos4 = position2.offset(fvt.corners[3]);
			prePos4OccluLev = LightUtil.fixAoLightValue(world.getBlockState(prePos4).getBlock().getAmbientOcclusionLightValue());
			prePos4Light = state.getPackedLight(world, prePos4);
		} else {
			prePos4OccluLev = pos2OccluLev;
			prePos4Light = pos2Light;
		}
		//Main position information: the neighbour's light is used when sampling is offset or the neighbour is not opaque
		BlockPos2 prePosMain = position.offset(direction);
		int prePosMainLight = state.getPackedLight(world, position);
		if (flags.get(0) || !world.getBlockState(prePosMain).getBlock().isOpaqueCube()) {
			prePosMainLight = state.getPackedLight(world, prePosMain);
		}
	   
		// When bit 0 is clear samplePos equals position, so either arm reads the block at
		// samplePos; the raw value is passed through fixAoLightValue next.
		float prePosMainOccluLev = flags.get(0) ? world.getBlockState(samplePos).getBlock().getAmbientOcclusionLightValue() : world.getBlockState(position).getBlock().getAmbientOcclusionLightValue();
		float val1 = LightUtil.fixAoLightValue(prePosMainOccluLev); 
		   
		// Gives the vertex slots that the four corner results are written into for this direction.
		FaceCornerIndex fcsi = FaceCornerIndex.forDirection(direction);

		// AO + BlockLightSmooth
		if (flags.get(1) && fvt.useWeights) {
			// Angular weighting method + Shade Smooth method
			float bright1 = (pos4OccluLev + pos1OccluLev + prePos2OccluLev + val1) * 0.25F;
			// Like bright1, each brightness averages two side samples, the diagonal between them
			// and the main sample; bright2 pairs sides 3 and 1 with prePos1.
			float bright2 = (pos3OccluLev + pos1OccluLev + prePos1OccluLev + val1) * 0.25F;
			float bright3 = (pos3OccluLev + pos2OccluLev + prePos3OccluLev + val1) * 0.25F;
			float bright4 = (pos4OccluLev + pos2OccluLev + prePos4OccluLev + val1) * 0.25F;			
			
			//corner a
			float swv2 = shapeFactors[fvt.vert0Weights[0].index] * shapeFactors[fvt.vert0Weights[1].index];
			// Each weight is the product of two shape factors picked by a table entry's index; for
			// every vertex, entry pairs 0-1, 2-3, 4-5 and 6-7 weight corners 1 to 4, whatever the
			// swv numbering.
			float swv1 = shapeFactors[fvt.vert0Weights[2].index] * shapeFactors[fvt.vert0Weights[3].index];
			float swv3 = shapeFactors[fvt.vert0Weights[4].index] * shapeFactors[fvt.vert0Weights[5].index];
			float swv4 = shapeFactors[fvt.vert0Weights[6].index] * shapeFactors[fvt.vert0Weights[7].index];
			
			//corner b
			float swv8 = shapeFactors[fvt.vert1Weights[0].index] * shapeFactors[fvt.vert1Weights[1].index];
			float swv7 = shapeFactors[fvt.vert1Weights[2].index] * shapeFactors[fvt.vert1Weights[3].index];
			float swv6 = shapeFactors[fvt.vert1Weights[4].index] * shapeFactors[fvt.vert1Weights[5].index];
			float swv5 = shapeFactors[fvt.vert1Weights[6].index] * shapeFactors[fvt.vert1Weights[7].index];

			//corner c
			float swv9 = shapeFactors[fvt.vert2Weights[0].index] * shapeFactors[fvt.vert2Weights[1].index];
			float swv10 = shapeFactors[fvt.vert2Weights[2].index] * shapeFactors[fvt.vert2Weights[3].index];
			float swv11 = shapeFactors[fvt.vert2Weights[4].index] * shapeFactors[fvt.vert2Weights[5].index];
			float swv12 = shapeFactors[fvt.vert2Weights[6].index] * shapeFactors[fvt.vert2Weights[7].index];

			//corner d
			float swv15 = shapeFactors[fvt.vert3Weights[0].index] * shapeFactors[fvt.vert3Weights[1].index];
			float swv14 = shapeFactors[fvt.vert3Weights[2].index] * shapeFactors[fvt.vert3Weights[3].index];
			float swv13 = shapeFactors[fvt.vert3Weights[4].index] * shapeFactors[fvt.vert3Weights[5].index];
			float swv16 = shapeFactors[fvt.vert3Weights[6].index] * shapeFactors[fvt.vert3Weights[7].index];

			//Shade smooth method
			this.vertexShades[FaceCornerIndex.getVert0(fcsi)] = (bright1 * swv2 + bright2 * swv1 + bright3 * swv3 + bright4 * swv4);
			// Each vertex shade is a weighted sum of the four corner brightnesses with no division
			// afterwards; with weights 1, 0, 0, 0 a vertex takes exactly bright1.
			this.vertexShades[FaceCornerIndex.getVert1(fcsi)] = (bright1 * swv8 + bright2 * swv7 + bright3 * swv6 + bright4 * swv5);
			this.vertexShades[FaceCornerIndex.getVert2(fcsi)] = (bright1 * swv9 + bright2 * swv10 + bright3 * swv11 + bright4 * swv12);
			this.vertexShades[FaceCornerIndex.getVert3(fcsi)] = (bright1 * swv15 + bright2 * swv14 + bright3 * swv13 + bright4 * swv16);
			
			//Apply luminance
			int lum1 = averageColors(pos4Light, pos1Light, prePos2Light, prePosMainLight);
			int lum2 = averageColors(pos3Light, pos1Light, prePos1Light, prePosMainLight);
			int lum3 = averageColors(pos3Light, pos2Light, prePos3Light, prePosMainLight);
			int lum4 = averageColors(pos4Light, pos2Light, prePos4Light, prePosMainLight);
			
			//Apply current vertex shade
			this.vertexColors[FaceCornerIndex.getVert0(fcsi)] = this.weightedBlendColors(lum1, lum2, lum3, lum4, swv2, swv1, swv3, swv4);
			this.vertexColors[FaceCornerIndex.getVert1(fcsi)] = this.weightedBlendColors(lum1, lum2, lum3, lum4, swv8, swv7, swv6, swv5);
			this.vertexColors[FaceCornerIndex.getVert2(fcsi)] = this.weightedBlendColors(lum1, lum2, lum3, lum4, swv9, swv10, swv11, swv12);
			this.vertexColors[FaceCornerIndex.getVert3(fcsi)] = this.weightedBlendColors(lum1, lum2, lum3, lum4, swv15, swv14, swv13, swv16);
		} else {
			// Unweighted averages for each corner
			float bright1 = (pos4OccluLev + pos1OccluLev + prePos2OccluLev + val1) * 0.25F;
			float bright2 = (pos3OccluLev + pos1OccluLev + prePos1OccluLev + val1) * 0.25F;
			float bright3 = (pos3OccluLev + pos2OccluLev + prePos3OccluLev + val1) * 0.25F;
			float bright4 = (pos4OccluLev + pos2OccluLev + prePos4OccluLev + val1) * 0.25F;
			this.vertexColors[FaceCornerIndex.getVert0(fcsi)] = averageColors(pos4Light, pos1Light, prePos2Light, prePosMainLight);
            this.vertexColors[FaceCornerIndex.getVert1(fcsi)] = averageColors(pos3Light, pos1Light, prePos1Light, prePosMainLight);
			this.vertexColors[FaceCornerIndex.getVert2(fcsi)] = averageColors(pos3Light, pos2Light, prePos3Light, prePosMainLight);
			this.vertexColors[FaceCornerIndex.getVert3(fcsi)] = averageColors(pos4Light, pos2Light, prePos4Light, prePosMainLight);

			this.vertexShades[FaceCornerIndex.getVert0(fcsi)] = bright1;
			this.vertexShades[FaceCornerIndex.getVert1(fcsi)] = bright2;
			this.vertexShades[FaceCornerIndex.getVert2(fcsi)] = bright3;
			this.vertexShades[FaceCornerIndex.getVert3(fcsi)] = bright4;
		}
	}
	
	/**
	 * A zero among the first three inputs is replaced by l4; addition binds before the shift, so
	 * the four are summed, divided by 4 and masked to bits 16-23 and 0-7. Example: l4=0x00100020,
	 * l1=0, l2=0x00200040, l3=0x00300060 sum to 0x007000E0, giving 0x001C0038.
	 */
	private int averageColors(int l1, int l2, int l3, int l4) {
        if (l1 == 0) {
            l1 = l4;
        }

        if (l2 == 0) {
            l2 = l4;
        }

        if (l3 == 0) {
            l3 = l4;
        }
        return (l1 + l2 + l3 + l4 >> 2 ) & 0xff00ff;
    }
	
	/**
	 * Blends bits 16-23 and bits 0-7 separately, truncating each weighted sum to int and keeping
	 * its low eight bits. Example: high fields 100, 200, 0, 0 with weights 0.5, 0.5, 0, 0 give
	 * 150; low fields 10, 20, 30, 40 at 0.25 each give 25.
	 */
	private int weightedBlendColors(int ll1, int ll2, int ll3, int ll4, float w1, float w2, float w3, float w4) {
		int i = (int) ((ll1 >> 16 & 255) * w1 + (ll2 >> 16 & 255) * w2 + (ll3 >> 16 & 255) * w3 + (ll4 >> 16 & 255) * w4) & 255;
		int j = (int) ((ll1 & 255) * w1 + (ll2 & 255) * w2 + (ll3 & 255) * w3 + (ll4 & 255) * w4) & 255;
		return i << 16 | j;
	}
	
	public static int[] getVertexColors(FaceLightCalculator calculator)
    {
        return calculator.vertexColors;
    }

    public static float[] getVertexShades(FaceLightCalculator calculator)
    {
        return calculator.vertexShades;
    }
}
