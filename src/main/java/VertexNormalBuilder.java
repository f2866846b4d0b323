/*
 * Adds per-quad shading data to vertices as a tessellator fills its buffer, mainly for a 14-int
 * (56-byte) vertex layout. readLayout caches the layout of the tessellator's format in the builder
 * that attach installs, and the vertex hooks use it: once four quad vertices are in,
 * computeVertexNormals writes a face normal, a tangent with handedness and the quad's mean UV into
 * all four. A stack of packed 64-bit keys, pushed by pushIndexKey and popped afterwards, supplies
 * the value stamped into ints 12 and 13 of each vertex. drawVertexArray binds those extra slots as
 * shader attributes.
 */
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

public class VertexNormalBuilder {
	/**
	 * Stride and offsets are counts of 4-byte ints, not bytes, so they index the tessellator's int
	 * and float views directly.
	 */
	public int stride, normalOffset, uvOffset, midUvOffset;
	public boolean hasNormals, hasNormalsFlag, hasUvs, hasAux;
	/**
	 * Slot 0 is a base key of 0, so the stack holds at most nine pushed keys; a tenth push runs
	 * past the array.
	 */
	public long[] offsetStack = new long[10];
	public int stackTop = 0;
	
	public VertexNormalBuilder() {
		offsetStack[stackTop] = 0;
	}
	
	public static void attach(BufferBuilder tessellator) {
		tessellator.normals = new VertexNormalBuilder();
	}
	
	/**
	 * Pre-increments, so pushes must pair with popOffset calls to keep the top key current for
	 * nested blocks.
	 */
	public void pushOffset(long offsets) {
		offsetStack[++stackTop] = offsets;
	}
	
	public void popOffset() {
		offsetStack[stackTop] = 0;
		--stackTop;
	}
	
	public static void pushIndexKey(DataContainer block, BlockPos2 blockPos, WorldAccess2 access, BufferBuilder tessellator) {
		BlockState2 state = block.getStorage();
		int light;
		int ao;
		if (block instanceof CachedStateBase) {
			CachedStateBase processed = ((CachedStateBase) block);
			light = processed.getLightLevel();
			ao = processed.getWeight();
		} else {
			light = BlockState2.getIdFromBlock(state);
			ao = state.getMetaFromState(block);
		}
		// Example: ao 3, state id 5 and packedAo 0x0021 give offsets 0x0000000300050021.
		int packedAo = PackUtil.pack(light, ao);

		// upper 32 bits: ao, lower 32 bits: state id (high 16) and packed value (low 16)
		long offsets = (((long) (ao & 0xFFFF)) << 32L) + (((state.getId() & 0xFFFF) << 16) + (packedAo & 0xFFFF));
		tessellator.normals.pushOffset(offsets);
	}
	
	public static void popIndexKey(BufferBuilder tessellator) {
		tessellator.normals.popOffset();
	}

	/**
	 * Lets a caller pop the key inside a return expression and still return the computed boolean.
	 */
	public static boolean popAndReturn(boolean result, BufferBuilder tessellator) {
		tessellator.normals.popOffset();
		return result;
	}
	
	public static void readLayout(BufferBuilder tessellator) {
		VertexNormalBuilder builder = tessellator.normals;
		Buffer format = tessellator.getBuffer();
		// A 56-byte stride becomes 14, the only value the per-vertex hooks act on.
		builder.stride = format.getStride() / 4;
		builder.hasNormals = format.hasNormals();
		builder.hasNormalsFlag = builder.hasNormals;
		builder.hasUvs = format.hasAttribute(0);
		builder.normalOffset = builder.hasNormals ? format.getNormalOffset() / 4 : 0;
		builder.uvOffset = builder.hasUvs ? format.getAttributeOffset(0) / 4 : 0;
		// Fixed at 8; computeVertexNormals writes the mean UV at that int with a literal.
		builder.midUvOffset = 8;
	}
	
	public static void initIfEmpty(BufferBuilder tessellator) {
		// A count of zero marks the start of a batch, when the format may have changed.
		if (tessellator.vertexCount == 0) {
			readLayout(tessellator);
		}
	}
	
	public static void writeVertexOffsets(BufferBuilder tessellator) {
		VertexNormalBuilder builder = tessellator.normals;
		// Other layouts have no room for the extra slots, so nothing is written.
		if (builder.stride != 14) {
			return;
		}
		
		if (tessellator.drawMode == GL11.GL_QUADS) {
			// A multiple of four means the last four vertices form a whole quad, which starts 4 *
			// stride ints before the current position.
			if (tessellator.vertexCount % 4 == 0) {
				builder.computeVertexNormals(tessellator, tessellator.getPosition() - 4 * builder.stride);
			}
		}
		long offsets = builder.offsetStack[builder.stackTop];
		// The start of the newest vertex plus 12: its key slots follow the tangent at ints 10 and
		// 11, so the normal pass above leaves them untouched.
		int off = tessellator.getPosition() - 14 + 12;
		tessellator.intBuffer.put(off, (int) offsets);
		// The low int carries the state id and packed value, the high int the ao value.
		tessellator.intBuffer.put(off + 1, (int) (offsets >> 32L));
	}
	
	public static void fillOffsets(BufferBuilder tessellator, int[] rawData) {
		if (tessellator.vertexCount == 0) {
			readLayout(tessellator);
		}

		VertexNormalBuilder builder = tessellator.normals;
		if (builder.stride != 14) {
			return;
		}

		long offsets = builder.offsetStack[builder.stackTop];
		// Starts at int 12 of the first vertex and steps one vertex at a time; the i + 1 bound
		// keeps both writes in range and skips a trailing partial vertex. For 56 ints, i takes 12,
		// 26, 40 and 54.
		for (int i = 12; i + 1 < rawData.length; i += 14) {
			rawData[i] = (int) offsets;
			rawData[i + 1] = (int) (offsets >> 32L);
		}
	}
	
	/**
	 * Same quad step as writeVertexOffsets, for callers that do not stamp a key.
	 */
	public static void processIndex(BufferBuilder tessellator) {
		VertexNormalBuilder builder = tessellator.normals;
		if (builder.stride != 14) {
			return;
		}
		
		if (tessellator.drawMode == GL11.GL_QUADS) {
			if (tessellator.vertexCount % 4 == 0) {
				builder.computeVertexNormals(tessellator, tessellator.getPosition() - 4 * builder.stride);
			}
		}
	}
	
	/**
	 * Reads position at ints 0 to 2 and UV at uvOffset for four vertices spaced one stride apart
	 * from vertexOffset, and writes the same results to each.
	 */
	public void computeVertexNormals(BufferBuilder tessellator, int vertexOffset) {
		FloatBuffer buffer = tessellator.floatBuffer;
		IntBuffer intBuffer = tessellator.intBuffer;
		tessellator.getPosition();
		float x0 = buffer.get(vertexOffset);
		float y0 = buffer.get(vertexOffset + 1);
		float z0 = buffer.get(vertexOffset + 2);
		float u0 = buffer.get(vertexOffset + uvOffset);
		float v0 = buffer.get(vertexOffset + uvOffset + 1);
		float x1 = buffer.get(vertexOffset + stride);
		float y1 = buffer.get(vertexOffset + stride + 1);
		float z1 = buffer.get(vertexOffset + stride + 2);
		float u1 = buffer.get(vertexOffset + stride + uvOffset);
		float v1 = buffer.get(vertexOffset + stride + uvOffset + 1);
		float x2 = buffer.get(vertexOffset + 2 * stride);
		float y2 = buffer.get(vertexOffset + 2 * stride + 1);
		float z2 = buffer.get(vertexOffset + 2 * stride + 2);
		float u2 = buffer.get(vertexOffset + 2 * stride + uvOffset);
		float v2 = buffer.get(vertexOffset + 2 * stride + uvOffset + 1);
		float x3 = buffer.get(vertexOffset + 3 * stride);
		float y3 = buffer.get(vertexOffset + 3 * stride + 1);
		float z3 = buffer.get(vertexOffset + 3 * stride + 2);
		float u3 = buffer.get(vertexOffset + 3 * stride + uvOffset);
		float v3 = buffer.get(vertexOffset + 3 * stride + uvOffset + 1);
		// face normal from the cross product of the quad's diagonals
		float edge1Diff0X = x2 - x0;
		float edge1Diff0Y = y2 - y0;
		float edge1Diff0Z = z2 - z0;
		float edge1Diff1X = x3 - x1;
		float edge1Diff1Y = y3 - y1;
		float edge1Diff1Z = z3 - z1;
		float normalX = edge1Diff0Y * edge1Diff1Z - edge1Diff1Y * edge1Diff0Z;
		float normalY = edge1Diff0Z * edge1Diff1X - edge1Diff1Z * edge1Diff0X;
		float normalZ = edge1Diff0X * edge1Diff1Y - edge1Diff1X * edge1Diff0Y;
		float normalDiff = normalX * normalX + normalY * normalY + normalZ * normalZ;
		// A zero-length normal from a degenerate quad is scaled by 1 and stays zero rather than
		// becoming NaN.
		normalDiff = normalDiff == 0.0 ? 1.0f : (float) (1.0 / Math.sqrt(normalDiff));
		normalX *= normalDiff;
		normalY *= normalDiff;
		normalZ *= normalDiff;
		// tangent and bitangent from the position and UV deltas of the first triangle
		float edgeDiff0_1X = x1 - x0;
		float edgeDiff0_1Y = y1 - y0;
		float edgeDiff0_1Z = z1 - z0;
		float uDiff1 = u1 - u0;
		float vDiff1 = v1 - v0;
		float edgeDiff0_2X = x2 - x0;
		float edgeDiff0_2Y = y2 - y0;
		float edgeDiff0_2Z = z2 - z0;
		float uDiff2 = u2 - u0;
		float vDiff2 = v2 - v0;
		float area = uDiff1 * vDiff2 - uDiff2 * vDiff1;
		// Zero UV area, as when all UVs match, skips the division so the tangent stays finite,
		// though unscaled.
		float m = area == 0.0f ? 1.0f : 1.0f / area;
		float tx = (vDiff2 * edgeDiff0_1X - vDiff1 * edgeDiff0_2X) * m;
		float ty = (vDiff2 * edgeDiff0_1Y - vDiff1 * edgeDiff0_2Y) * m;
		float tz = (vDiff2 * edgeDiff0_1Z - vDiff1 * edgeDiff0_2Z) * m;
		float bx = (uDiff1 * edgeDiff0_2X - uDiff2 * edgeDiff0_1X) * m;
		float by = (uDiff1 * edgeDiff0_2Y - uDiff2 * edgeDiff0_1Y) * m;
		float bz = (uDiff1 * edgeDiff0_2Z - uDiff2 * edgeDiff0_1Z) * m;
		float tangentDiff = tx * tx + ty * ty + tz * tz;
		tangentDiff = tangentDiff == 0.0 ? 1.0f : (float) (1.0 / Math.sqrt(tangentDiff));
		tx *= tangentDiff;
		ty *= tangentDiff;
		tz *= tangentDiff;
		float bitangentDiff = bx * bx + by * by + bz * bz;
		bitangentDiff = bitangentDiff == 0.0 ? 1.0f : (float) (1.0 / Math.sqrt(bitangentDiff));
		bx *= bitangentDiff;
		by *= bitangentDiff;
		bz *= bitangentDiff;
		// handedness of the tangent frame
		float c0 = normalZ * ty - normalY * tz;
		float c1 = normalX * tz - normalZ * tx;
		float c2 = normalY * tx - normalX * ty;
		// The sign is -1 when the bitangent points against T cross N, +1 otherwise, and is kept in
		// the tangent's fourth short.
		float sign = bx * c0 + by * c1 + bz * c2 < 0.0f ? -1.0f : 1.0f;
		// Each component is scaled to [-127, 127] and kept as one byte in bits 0 to 23; (0, -1, 0)
		// packs as 0x00008100.
		int n = ((int) (normalX * Byte.MAX_VALUE) & 0xFF) + (((int) (normalY * Byte.MAX_VALUE) & 0xFF) << 8)
				+ (((int) (normalZ * Byte.MAX_VALUE) & 0xFF) << 16);
		intBuffer.put(vertexOffset + normalOffset, n);
		intBuffer.put(vertexOffset + stride + normalOffset, n);
		intBuffer.put(vertexOffset + 2 * stride + normalOffset, n);
		intBuffer.put(vertexOffset + 3 * stride + normalOffset, n);
		// Tangent components are scaled by 32767 and packed two shorts per int, written at fixed
		// ints 10 and 11.
		int tangentXY = ((int) (tx * Short.MAX_VALUE) & 0xFFFF) + (((int) (ty * Short.MAX_VALUE) & 0xFFFF) << 16);
		int tangentZW = ((int) (tz * Short.MAX_VALUE) & 0xFFFF) + (((int) (sign * Short.MAX_VALUE) & 0xFFFF) << 16);
		intBuffer.put(vertexOffset + 10, tangentXY);
		intBuffer.put(vertexOffset + 10 + 1, tangentZW);
		intBuffer.put(vertexOffset + stride + 10, tangentXY);
		intBuffer.put(vertexOffset + stride + 10 + 1, tangentZW);
		intBuffer.put(vertexOffset + 2 * stride + 10, tangentXY);
		intBuffer.put(vertexOffset + 2 * stride + 10 + 1, tangentZW);
		intBuffer.put(vertexOffset + 3 * stride + 10, tangentXY);
		intBuffer.put(vertexOffset + 3 * stride + 10 + 1, tangentZW);
		// Example: U values 0, 1, 1 and 0 give a mean U of 0.5 at float 8 of every vertex.
		float avgU = (u0 + u1 + u2 + u3) / 4.0f;
		float avgV = (v0 + v1 + v2 + v3) / 4.0f;
		buffer.put(vertexOffset + 8, avgU);
		buffer.put(vertexOffset + 8 + 1, avgV);
		buffer.put(vertexOffset + stride + 8, avgU);
		buffer.put(vertexOffset + stride + 8 + 1, avgV);
		buffer.put(vertexOffset + 2 * stride + 8, avgU);
		buffer.put(vertexOffset + 2 * stride + 8 + 1, avgV);
		buffer.put(vertexOffset + 3 * stride + 8, avgU);
		buffer.put(vertexOffset + 3 * stride + 8 + 1, avgV);
	}
	
	/**
	 * Recomputes every quad in the buffer from offset 0; unlike the vertex hooks it does not check
	 * the stride.
	 */
	public static void computeAllNormals(BufferBuilder tessellator) {
		if (tessellator.getBuffer().hasNormals()) {
			if (tessellator.drawMode == GL11.GL_QUADS) {
				if (tessellator.vertexCount % 4 == 0) {
					VertexNormalBuilder builder = tessellator.normals;
					// Refreshes stride before pos is computed so the loop uses the current layout.
					readLayout(tessellator);
					int pos = tessellator.vertexCount * builder.stride;
					for (int i = 0; i < pos; i += 4 * builder.stride) {
						builder.computeVertexNormals(tessellator, i);
					}
				}
			}
		}
	}
	
	public static void drawVertexArray(int mode, int start, int count, BufferBuilder tessellator) {
		if (count != 0) {
			int stride = tessellator.getBuffer().getStride();
			// Only the 56-byte layout has the extra slots; other layouts draw with their standard
			// arrays alone.
			if (stride == 56) {
				ByteBuffer buffer = tessellator.getByteBuffer();
				// The pointer calls read from the buffer's current position, so each position sets
				// an attribute's byte offset: 32 is float 8, the mean UV, 40 is ints 10 and 11,
				// the tangent, and 48 is ints 12 and 13, the key.
				buffer.position(32);
				GL20.glVertexAttribPointer(DebugRenderer.uvAttrib, 2, GL11.GL_FLOAT, false, stride,
						buffer);
				buffer.position(40);
				GL20.glVertexAttribPointer(DebugRenderer.lightAttrib, 4, GL11.GL_SHORT, false, stride,
						buffer);
				buffer.position(48);
				GL20.glVertexAttribPointer(DebugRenderer.normalAttrib, 3, GL11.GL_SHORT, false, stride,
						buffer);
				// Reset so later reads of the shared buffer begin at the first vertex.
				buffer.position(0);
				GL20.glEnableVertexAttribArray(DebugRenderer.uvAttrib);
				GL20.glEnableVertexAttribArray(DebugRenderer.lightAttrib);
				GL20.glEnableVertexAttribArray(DebugRenderer.normalAttrib);
				GL11.glDrawArrays(mode, start, count);
				// Disabled after the draw so later draws in other formats do not read these
				// arrays.
				GL20.glDisableVertexAttribArray(DebugRenderer.uvAttrib);
				GL20.glDisableVertexAttribArray(DebugRenderer.lightAttrib);
				GL20.glDisableVertexAttribArray(DebugRenderer.normalAttrib);
			} else
				GL11.glDrawArrays(mode, start, count);
		}
	}
}
