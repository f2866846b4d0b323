public class SlotScaler {
	private final int slot;
	private final float scale;
	private final Part fallback;

	public SlotScaler(int slot, float scale, Part fallback) {
		this.slot = slot;
		this.scale = scale;
		this.fallback = fallback;
	}

	public Part getFallback() {
		return fallback;
	}

	public void applyAmount(PartModel model, float appliedAmount) {
		String[] names = RuntimeFlags.get();
		Part target = LayerLookup.find(model, slot);
		Part myTarget;
		if (names != null) {
			myTarget = target;
		} else {
			// The looked-up part receives the raw amount, the stored part the scaled one.
			if (target != null) {
				target.update(appliedAmount);
			}
			myTarget = fallback;
		}

		// With flag names present, the looked-up part gets the scaled amount; otherwise the
		// fallback part does.
		myTarget.render(appliedAmount * scale);
	}
}
