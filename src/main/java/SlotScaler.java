public class SlotScaler {
	private final int slot;
	private final float scale;
	private final ModelPart fallback;

	public SlotScaler(int slot, float scale, ModelPart fallback) {
		this.slot = slot;
		this.scale = scale;
		this.fallback = fallback;
	}

	public ModelPart getFallback() {
		return fallback;
	}

	public void applyAmount(Widget model, float appliedAmount) {
		String[] names = RuntimeFlags.get();
		ModelPart target = LayerLookup.find(model, slot);
		ModelPart myTarget;
		if (names != null) {
			myTarget = target;
		} else {
			// The looked-up part receives the raw amount, the stored part the scaled one.
			if (target != null) {
				target.postRender(appliedAmount);
			}
			myTarget = fallback;
		}

		// With flag names present, the looked-up part gets the scaled amount; otherwise the
		// fallback part does.
		myTarget.render(appliedAmount * scale);
	}
}
