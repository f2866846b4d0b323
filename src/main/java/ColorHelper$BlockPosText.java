/*
 * Delays formatting a block position as text until call() runs ColorHelper.blockPosText.
 */
import java.util.concurrent.Callable;

public final class ColorHelper$BlockPosText implements Callable {
    public final BlockPos2 pos;
 
    public ColorHelper$BlockPosText(BlockPos2 pos) {
       this.pos = pos;
    }
 
    @Override
    public String call() {
       return ColorHelper.blockPosText(this.pos);
    }
 }
