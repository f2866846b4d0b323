/*
 * Works out which faces of a 16x16x16 cell section are joined through cells that are not opaque.
 * Callers mark opaque cells with markOpaque, which sets their bits in the shared visited set.
 * computeVisibility then flood-fills from every unmarked border cell, and each fill gathers the
 * section faces its region touches and passes that set to the result. Fills mark cells in the same
 * visited set, so the set is left changed afterwards.
 */
import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.EnumSet;
import java.util.Set;

public class SectionVisibilityGraph {
	
	/**
	 * Strides of the packed index: x moves by 1, z by 16 and y by 256, matching the layout used by
	 * packIndex.
	 */
	private static final int xStep;
	private static final int zStep;
	private static final int yStep;
	
	private final BitSet visited = new BitSet(4096);
	// indices of every cell lying on a face of the 16x16x16 section
	private static final int[] BORDER_INDICES;
	private int remaining = 4096;
	
	static {
		xStep = (int)Math.pow(16.0D, 0);
		zStep = (int)Math.pow(16.0D, 1);
		yStep = (int)Math.pow(16.0D, 2);
		int l = 0;
		// A 16-cube has 4096 cells and 14^3 = 2744 interior cells, so its 1352 = 676 * 2 border
		// cells fill this array exactly.
		BORDER_INDICES = new int[676 * 2];
		for (int x = 0; x < 16; ++x) {
			for (int y = 0; y < 16; ++y) {
				for (int z = 0; z < 16; ++z) {
					if ((x == 0) || (x == 15) || (y == 0) || (y == 15) || (z == 0) || (z == 15)) {
						BORDER_INDICES[(l++)] = packIndex(x, y, z);
					}
				}
			}
		}
	}
	
	public void markOpaque(BlockPos3 pos)
	{
		// Only the low four bits of each coordinate are kept, so any position maps into this
		// section; each call lowers remaining by one.
		visited.set(toIndex2(pos), true);
		--remaining;
	}
	
	private static int toIndex2(BlockPos3 pos)
	{
		return packIndex(pos.getX() & 0xF, pos.getY() & 0xF, pos.getZ() & 0xF);
	}
	
	// x in bits 0-3, z in bits 4-7, y in bits 8-11
	private static int packIndex(int x, int y, int z)
	{
		// Example: x=3, y=2, z=5 gives 3 | 512 | 80 = 595.
		return x | y << 8 | z << 4;
	}
	
	public ActionMatcher computeVisibility()
	{
		ActionMatcher vis = new ActionMatcher();
		int i = 4096 - remaining;
		// fewer than 256 opaque cells: everything counts as visible
		if (i < 256) {
			vis.setAllVisible(true);
			return vis;
		}
		
		// When every cell is opaque, no face can reach any other.
		if (remaining == 0) {
			vis.setAllVisible(false);
			return vis;
		}
		
	    int[] arrayOfInt;
	    // Border cells already reached by an earlier fill are skipped, so each open region that
	    // touches the border is filled once.
	    int j = (arrayOfInt = BORDER_INDICES).length; for (int k = 0; k < j; k++) { int pos = arrayOfInt[k];
	      if (!visited.get(pos)) {
	        Set<Direction3> faces = floodFill(pos);
	        vis.setManyVisible(faces);
	      }
	    }
	    
		return vis;
	}
	
	public Set<Direction3> getOpenFaces(BlockPos3 pos)
	{
		// Starts a fill even if pos is already marked, and cells marked earlier act as walls for
		// it.
		return floodFill(toIndex2(pos));
	}
	
	private Set<Direction3> floodFill(int i)
	{
		EnumSet<Direction3> exits = EnumSet.noneOf(Direction3.class);
		ArrayDeque<Integer> queue = new ArrayDeque<>(384);
		queue.add(Integer.valueOf(i));
		// Cells are marked when queued rather than when polled, so no cell enters the queue twice.
		visited.set(i, true);
		while (!queue.isEmpty())
		{
			int pos = ((Integer)queue.poll()).intValue();
			addExitFaces(pos, exits);
			Direction3[] arrayOfDirection3;
			int j = (arrayOfDirection3 = Direction3.VALUES).length; for (int b = 0; b < j; b++) { Direction3 dir = arrayOfDirection3[b];
				int neighbourIndex = neighborIndex(pos, dir);
				if ((neighbourIndex >= 0) && (!visited.get(neighbourIndex)))
				{
					visited.set(neighbourIndex, true);
					queue.add(Integer.valueOf(neighbourIndex));
				}
			}
		}
		return exits;
	}
	
	/**
	 * A corner cell such as index 0, where x, y and z are all 0, adds WEST, DOWN and NORTH.
	 */
	private void addExitFaces(int i, Set<Direction3> exits)
	{
		int x = i & 0xF;
		if (x == 0) {
			exits.add(Direction3.WEST);
		} else if (x == 15) {
			exits.add(Direction3.EAST);
		}
		int y = i >> 8 & 0xF;
		if (y == 0) {
			exits.add(Direction3.DOWN);
		} else if (y == 15) {
			exits.add(Direction3.UP);
		}
		int z = i >> 4 & 0xF;
		if (z == 0) {
			exits.add(Direction3.NORTH);
		} else if (z == 15) {
			exits.add(Direction3.SOUTH);
		}
	}
	
	// returns -1 when the neighbour lies outside the section
	private int neighborIndex(int i, Direction3 dir)
	{
		switch (dir)
		{
		case DOWN: 
			// A step that would cross the section edge returns -1 rather than wrapping into the
			// next row, for example DOWN from y=0.
			if ((i >> 8 & 0xF) == 0) {
				return -1;
			}
			return i - yStep;
		case UP: 
			if ((i >> 8 & 0xF) == 15) {
				return -1;
			}
			return i + yStep;
		case NORTH: 
			if ((i >> 4 & 0xF) == 0) {
				return -1;
			}
			return i - zStep;
		case SOUTH: 
			if ((i >> 4 & 0xF) == 15) {
				return -1;
			}
			return i + zStep;
		case WEST: 
			if ((i & 0xF) == 0) {
				return -1;
			}
			return i - xStep;
		case EAST: 
			if ((i & 0xF) == 15) {
				return -1;
			}
			return i + xStep;
		default: 
			return -1;
		}
	}
}
