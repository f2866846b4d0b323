/*
 * Draws each queued chunk for one layer by calling its compiled display list under its own offset,
 * then sets lighting from GameRules and empties the queue. Every entry must be an EnumSlotMapper,
 * since each is cast before use.
 */
import java.util.Iterator;

import org.lwjgl.opengl.GL11;

public class ChunkRenderList extends ChunkRenderBase {
	@Override
	public void render(ActionType layer) {
		boolean flagged = (World2.getNames() != null);
		// When not dirty it returns before clearing, so queued entries stay for the next call.
		if (!this.dirty)
			return;
		if (!flagged && this.entries.size() == 0)
			return;
		Iterator<ChunkRender> iterator = this.entries.iterator();
		while (iterator.hasNext()) {
			ChunkRender chunk = iterator.next();
			EnumSlotMapper listed = (EnumSlotMapper) chunk;
			// Push and pop keep each chunk's offset from stacking onto the next.
			GlStateManager.pushMatrix();
			applyOffset(chunk);
			GL11.glCallList(listed.slotFor(layer, listed.getCompiledChunk()));
			GlStateManager.popMatrix();
			// With names non-null only the first entry is drawn, the queue is cleared and the
			// lighting step is skipped.
			if (flagged) {
				this.entries.clear();
				return;
			}
		}
		if (GameRules.isLighting())
			GlStateManager.enableLighting();
		else
			GlStateManager.disableLighting();
		this.entries.clear();
	}

	private static final String key;

	static {
		char[] chars = "".toCharArray();
		int index = 0;
		// each character is XORed with a fixed seed and a key that cycles every seven characters
		while (index < chars.length) {
			int mask;
			switch (index % 7) {
				case 0:
					mask = 85;
					break;
				case 1:
					mask = 60;
					break;
				case 2:
					mask = 93;
					break;
				case 3:
					mask = 96;
					break;
				case 4:
					mask = 94;
					break;
				case 5:
					mask = 15;
					break;
				default:
					mask = 59;
					break;
			}
			chars[index] = (char) (chars[index] ^ (123 ^ mask));
			index++;
		}
		key = new String(chars).intern();
	}
}
