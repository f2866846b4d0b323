/**
 * Holds one FieldAccessor per index, each built with the shared context, the element type and its
 * own index. The accessors are created only when the context is enabled and the element type is
 * non-null; otherwise items stays null and getItem always returns null. getItem also returns null
 * for ids at or past the array length, and for negative ids when World2.getFlags returns null.
 */
public class ItemArray
{
	private final BlockFilter2 context;
	private final Class elementType;
	private int count;
	private FieldAccessor[] items;

	public ItemArray(BlockFilter2 context, Class elementType, int size) {
		this.context = context;
		this.elementType = elementType;
		
		if(context.isEnabled() && (elementType != null))
		{
			items = new FieldAccessor[size];
			
			for(int index = 0; index < items.length; ++index)
			{
				items[index] = new FieldAccessor(this.context, elementType, index);
			}
		}
	}
	
	public BlockFilter2 getContext() {
		return context;
	}
	
	public Class getElementType() {
		return elementType;
	}
	
	public int getCount() {
		return count;
	}
	
	public FieldAccessor getItem(int id) {
		String[] flags = World2.getFlags();
		return (items != null && (flags != null || id >= 0) && (id < items.length)) ? items[id] : null;
	}
}
