import com.google.common.base.Objects;

public class BlockPos3 implements Comparable {
	/** An immutable BlockPos3 with zero as all coordinates. */
	public static final BlockPos3 ZERO = new BlockPos3(0, 0, 0);
	/** The X coordinate. */
	private final int x;
	/** The Y coordinate. */
	private final int y;
	/** The Z coordinate. */
	private final int z;

	public BlockPos3(int x_, int y_, int z_) {
		x = x_;
		y = y_;
		z = z_;
	}

	public BlockPos3(double x_, double y_, double z_) {
		this(MathHelper.toInt(x_), MathHelper.toInt(y_), MathHelper.toInt(z_));
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof BlockPos3)) {
			return false;
		} else {
			BlockPos3 BlockPos3 = (BlockPos3) obj;
			// Equal only when all three coordinates match, which keeps equals consistent with
			// hashCode.
			return this.getX() != BlockPos3.getX() ? false
					: (this.getY() != BlockPos3.getY() ? false : this.getZ() == BlockPos3.getZ());
		}
	}

	@Override
	public int hashCode() {
		// Mixes Y, then Z, then X with multiplier 31; for (1, 2, 3) this gives (2 + 3*31)*31 + 1 =
		// 2946.
		return (this.getY() + this.getZ() * 31) * 31 + this.getX();
	}

	public int compareCoords(BlockPos3 BlockPos) {
		// Orders by Y first, then Z, then X, so positions sort layer by layer.
		return this.getY() == BlockPos.getY() ? (this.getZ() == BlockPos.getZ()
				? this.getX() - BlockPos.getX() : this.getZ() - BlockPos.getZ())
				: this.getY() - BlockPos.getY();
	}

	/**
	 * Get the X coordinate
	 */
	public int getX() {
		return this.x;
	}

	/**
	 * Get the Y coordinate
	 */
	public int getY() {
		return this.y;
	}

	/**
	 * Get the Z coordinate
	 */
	public int getZ() {
		return this.z;
	}

	/**
	 * Calculate the cross product of this and the given Vector
	 */
	public BlockPos3 cross(BlockPos3 BlockPos) {
		// For (1, 0, 0) crossed with (0, 1, 0) the result is (0, 0, 1).
		return new BlockPos3(this.getY() * BlockPos.getZ() - this.getZ() * BlockPos.getY(),
				this.getZ() * BlockPos.getX() - this.getX() * BlockPos.getZ(),
				this.getX() * BlockPos.getY() - this.getY() * BlockPos.getX());
	}

	/**
	 * Calculate squared distance to the given coordinates
	 */
	public double distanceSqToPoint(double x, double y, double z) {
		double d3 = (double) this.getX() - x;
		double d4 = (double) this.getY() - y;
		double d5 = (double) this.getZ() - z;
		return d3 * d3 + d4 * d4 + d5 * d5;
	}

	/**
	 * Calculate squared distance from the center of this position to the given
	 * coordinates
	 */
	public double distanceSqToCenter(double x, double y, double z) {
		// Measures from the block center, so each coordinate is offset by 0.5; from (0, 0, 0) to
		// the point (1, 1, 1) this gives 0.75.
		double d3 = (double) this.getX() + 0.5D - x;
		double d4 = (double) this.getY() + 0.5D - y;
		double d5 = (double) this.getZ() + 0.5D - z;
		return d3 * d3 + d4 * d4 + d5 * d5;
	}

	/**
	 * Calculate the squared distance to the given Vector
	 */
	public double distanceSqToPos(BlockPos3 blockPos3) {
		return this.distanceSqToPoint((double) blockPos3.getX(), (double) blockPos3.getY(),
				(double) blockPos3.getZ());
	}

	/**
	 * Convert this BlockPos3 object to a String
	 */
	@Override
	public String toString() {
		return Objects.toStringHelper(this).add("x", this.getX()).add("y", this.getY())
				.add("z", this.getZ()).toString();
	}

	@Override
	public int compareTo(Object x0) {
		// An argument that is not a BlockPos3 throws ClassCastException.
		return this.compareCoords((BlockPos3) x0);
	}
}
