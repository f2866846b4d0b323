/**
 * Moves a frame's stack offset by four per slot up to the index before delegating: allocating
 * index 2 subtracts 12, and releasing it adds 12 back.
 */
public class StackOffsetInstruction extends NumericValue {
	public StackOffsetInstruction(int id, ResourceLocation location,
			boolean enabled, int count) {
		super(id, location, enabled, count);
	}

	@Override
	public void allocateSlot(Entity2 frame, Registry registry, int index) {
		frame.setStackOffset(frame.getStackOffset() - 4 * (index + 1));
		super.allocateSlot(frame, registry, index);
	}

	@Override
	public void releaseSlot(Entity2 frame, Registry registry, int index) {
		frame.setStackOffset(frame.getStackOffset() + 4 * (index + 1));
		super.releaseSlot(frame, registry, index);
	}
}
