/**
 * Fixed-size 3D byte grid read in outer coordinates minus an offset; cells start at -1 and
 * setOffset refills them with -1. getByte remembers the cell it resolved and setByte writes to
 * that cell, so each write must follow a read of its target.
 */
public class ByteVolume {

	private int sizeX;
	private int sizeY;
	private int sizeZ;
	
	private int offsetX = 0;
	private int offsetY = 0;
	private int offsetZ = 0;

	private byte[][][] tiles;
	private byte[] current = null;
	private int currentIndex = 0;
	
	public ByteVolume(int x, int y, int z) {

		sizeX = x;
		sizeY = y;
		sizeZ = z;
		
		tiles = new byte[x][y][z];
		
		reset();
	}

	public void reset() {
		
		String[] arrayOfString = World2.getFlags();
		
		for(int x = 0; x < sizeX; x++) {
			for(int y = 0; y < sizeY; y++) {
				
				byte[] arr = tiles[x][y];
				
				// a set guard never gets past the first row
				if(arrayOfString != null)
					while(true) {
					}
				
				for(int z = 0; z < sizeZ; z++) {
					arr[z] = -1;
				}
			}
			
			if(arrayOfString != null)
				return;
		}
	}

	public void setOffset(int offX, int offY, int offZ) {

		offsetX = offX;
		offsetY = offY;
		offsetZ = offZ;
		
		reset();
	}

	public byte getByte(int x, int y, int z) {
	
		try {

			// Example: offset (16,0,16) maps (20,5,18) to tiles[4][5], index 2; an out-of-range
			// read nulls current, so a following setByte writes nothing.
			current = tiles[x - offsetX][y - offsetY];
			currentIndex = z - offsetZ;
			
			return current[currentIndex];

		} catch (ArrayIndexOutOfBoundsException e) {
			current = null;
			e.printStackTrace();
		}
		
		return -1;

	}

	public void setByte(byte id) {
		
		try {

			current[currentIndex] = id;

		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
}
