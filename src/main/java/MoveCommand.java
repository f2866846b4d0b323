import java.util.Arrays;

/**
 * Builds a new Command from a copy of another command's data, then rewrites the texture
 * coordinates of four vertices from their positions, based on the face direction.
 */
public class MoveCommand extends Command
{
	private final BaseLayer layer;
	private static final String decoded;

	static
	{
		final char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 7) {
			case 0:
				mask = 14;
				break;
			case 1:
				mask = 82;
				break;
			case 2:
				mask = 92;
				break;
			case 3:
				mask = 52;
				break;
			case 4:
				mask = 52;
				break;
			case 5:
				mask = 113;
				break;
			default:
				mask = 29;
				break;
			}
			chars[i] ^= (char)(2 ^ mask);
		}
		decoded = new String(chars).intern();
	}
	
	public MoveCommand(Command command, BaseLayer layer)
	{
		// The copy lets vertex rewrites leave the source command's array untouched. The checksum
		// is taken from the source data before any adjustment.
		super(Arrays.copyOf(command.getData(), command.getData().length), command.kind, Checksum.compute(command.getData()));
		this.layer = layer;
		this.adjustVertices();
	}

	private void adjustVertices()
	{
		for(int i = 0; i < 4; i++)
		{
			adjustVertex(i);
		}
	}
	
	private void adjustVertex(int index)
	{
		// vertexData must hold four equal-sized vertices of at least six ints each. The first
		// three ints are position bits, and ints 4 and 5 take the results.
		int offset = index * (vertexData.length / 4);
		float x = Float.intBitsToFloat(vertexData[offset + 0]);
		float y = Float.intBitsToFloat(vertexData[offset + 1]);
		float z = Float.intBitsToFloat(vertexData[offset + 2]);
		float tx = 0.0F, ty = 0.0F;

		// Projects the position onto the face, scaled to 0 to 16. For UP, x 0.5 and z 0.25 give 8
		// and 4. Directions without a case keep 0 and 0.
		switch(direction)
		{
		case DOWN:
			tx = x * 16.0F;
			ty = (1.0F - z) * 16.0F; // Bottom side requires Z invert
			break;
		case UP:
			tx = x * 16.0F;
			ty = z * 16.0F;
			break;
		case NORTH:
			tx = (1.0F - x) * 16.0F; // North side requires X invert
			ty = (1.0F - y) * 16.0F;
			break;
		case SOUTH:
			tx = x * 16.0F;
			ty = (1.0F - y) * 16.0F; 
			break;
			
		case WEST:
			tx = z * 16.0F;
			ty = (1.0F - y) * 16.0F;
			break;
		case EAST:
			tx = (1.0F - z) * 16.0F; // East side requires Z invert
			ty = (1.0F - y) * 16.0F;
			break;
		default:
			break;
		}
		
		// The layer maps the 0 to 16 values before they are stored back as raw float bits.
		vertexData[offset + 4] = Float.floatToRawIntBits(layer.transformX(tx));
		vertexData[offset + 5] = Float.floatToRawIntBits(layer.transformY(ty));
	}
}
