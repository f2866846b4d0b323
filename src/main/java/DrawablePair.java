/**
 * Forwards each PixelCanvas call to two surfaces, either of which may be null, and picks the
 * action by runtime type: drawQuad sets y or level and then renders or commits, and plot only sets
 * y or level. isVisible hover-tests both surfaces and records a hit in lastTarget, and fillRect
 * moves BaseButton surfaces.
 */
public class DrawablePair implements PixelCanvas {
	private final GameClient	helper	= GameClient.getInstance();
	private final Surface	first;
	private final Surface	second;
	/**
	 * Surface that most recently reported a hover or became ready during isVisible; it stays null
	 * until then and is not cleared on a miss.
	 */
	private Surface	        lastTarget;

	public DrawablePair(Surface surface, Surface surface2) {
		this.first = surface;
		this.second = surface2;
	}

	public Surface getFirst() {
		return this.first;
	}

	public Surface getSecond() {
		return this.second;
	}

	@Override
	public void drawQuad(int n, int n2, int n3, int n4, int n5, int n6, int n7, boolean flag) {
		// Only n3, n6 and n7 are used: n3 becomes the y or level, and n6 and n7 go to render.
		this.applyTo(this.first, n3, n6, n7, false);
		this.applyTo(this.second, n3, n6, n7, false);
	}

	// skipDraw only updates the surface's value without drawing it
	private void applyTo(Surface surface, int n, int n2, int n3, boolean skipDraw) {
		// A null side is skipped, so the other side still draws; other surface types do nothing.
		if (surface == null) {
			return;
		}
		if (surface instanceof BaseButton) {
			this.applyToRegion((BaseButton) surface, n, n2, n3, skipDraw);
			return;
		}
		if (surface instanceof BufferSurface) {
			this.applyToBuffer((BufferSurface) surface, n, skipDraw);
			return;
		}
		if (surface instanceof TooltipPanel) {
			this.applyToGrid((TooltipPanel) surface, n, n2, n3, skipDraw);
		}
	}

	private void applyToRegion(BaseButton regionSurface, int n, int n2, int n3, boolean skipDraw) {
		regionSurface.y = n;
		if (skipDraw) {
			return;
		}
		regionSurface.render(this.helper, n2, n3);
	}

	private void applyToBuffer(BufferSurface bufferSurface, int n, boolean skipDraw) {
		bufferSurface.level = n;
		if (skipDraw) {
			return;
		}
		bufferSurface.commit();
	}

	private void applyToGrid(TooltipPanel tooltipPanel, int n, int n2, int n3, boolean skipDraw) {
		tooltipPanel.y = n;
		if (skipDraw) {
			return;
		}
		tooltipPanel.render(this.helper, n2, n3);
	}

	@Override
	public void plot(int n, int n2, int n3) {
		// Sets y or level from n3 with skipDraw true, so nothing renders or commits.
		this.applyTo(this.first, n3, 0, 0, true);
		this.applyTo(this.second, n3, 0, 0, true);
	}

	@Override
	public boolean isVisible(int n, int n2, int n3, int n4, int n5, int n6) {
		// both surfaces are always tested
		boolean firstHit = this.testTarget(this.first, n2, n3, n4);
		// Both tests run before the results are combined, because || would skip the second
		// surface's setup and its lastTarget update; if both surfaces hit, lastTarget ends as the
		// second.
		boolean secondHit = this.testTarget(this.second, n2, n3, n4);
		return firstHit || secondHit;
	}

	private boolean testTarget(Surface surface, int n, int n2, int n3) {
		if (surface == null) {
			return false;
		}
		if (surface instanceof BaseButton) {
			return this.testRegion((BaseButton) surface, n, n2, n3);
		}
		boolean isBuffer = surface instanceof BufferSurface;
		if (!isBuffer) {
			return false;
		}
		// A buffer is set up and may become lastTarget, but it never counts as a hit.
		this.updateBuffer((BufferSurface) surface, n, n2, n3);
		return false;
	}

	private boolean testRegion(BaseButton regionSurface, int n, int n2, int n3) {
		boolean hit = regionSurface.isHovered(this.helper, n, n2);
		if (!hit) {
			return hit;
		}
		this.lastTarget = regionSurface;
		return hit;
	}

	private void updateBuffer(BufferSurface bufferSurface, int n, int n2, int n3) {
		bufferSurface.setup(n, n2, n3);
		if (bufferSurface.isReady()) {
			this.lastTarget = bufferSurface;
		}
	}

	@Override
	public void fillRect(int n, int n2, int n3, int n4, int n5, int n6) {
		// Only BaseButton surfaces react, moving to n2 and n3; n4 is passed along but not used.
		this.updateTarget(this.first, n2, n3, n4);
		this.updateTarget(this.second, n2, n3, n4);
	}

	private void updateTarget(Surface surface, int n, int n2, int n3) {
		if (surface == null) {
			return;
		}
		if (surface instanceof BaseButton) {
			this.updateRegion((BaseButton) surface, n, n2, n3);
		}
	}

	private void updateRegion(BaseButton regionSurface, int n, int n2, int n3) {
		regionSurface.moveTo(n, n2);
	}

	public static Surface firstOf(DrawablePair drawablePair) {
		return drawablePair.first;
	}

	public static Surface secondOf(DrawablePair drawablePair) {
		return drawablePair.second;
	}

	public static Surface lastTargetOf(DrawablePair drawablePair) {
		return drawablePair.lastTarget;
	}
}
