/**
 * Finds a rectangular opening of marked cells (open, filler or paint) closed by frame cells in the
 * plane picked by the axis mode, and can fill it with paint. The constructor drops to the
 * opening's bottom, locates its corner and width with findStart, then computeRunLength measures
 * the height and checks the side and top frame. Any failed check leaves line null and the sizes
 * zero, so call hasLongRun before paintCells.
 */
public class LineScanner {
    private final World2 world;
    private final Axis mode;
    private final Direction3 lineAxis;
    private final Direction3 crossAxis;
    /**
     * Counts paint cells met while computeRunLength scans, including cells in a row that later
     * fails a check.
     */
    private int markCount = 0;
    
    /**
     * Bottom corner cell of the opening, beside the frame along lineAxis; null when no valid
     * opening was found.
     */
    private BlockPos2 line;
    private int lineLength;
    private int runLength;
    
    public LineScanner(World2 world, BlockPos2 pos, Axis mode) {
        this.world = world;
        this.mode = mode;
        this.lineAxis = mode == Axis.PRIMARY? Direction3.PRIMARY_LINE : Direction3.SECONDARY_LINE;
        this.crossAxis = mode == Axis.PRIMARY? Direction3.PRIMARY_CROSS : Direction3.SECONDARY_CROSS;
        
        // move down through open cells, at most 21 steps and never below y 0
        for (BlockPos2 start = pos; pos.getY() > start.getY() - 21 && pos.getY() > 0 && isMarked(world.getCell(pos.down()).getState()); pos = pos.down()) ;
        // findStart returns how many marked cells precede the frame, so one less is the last open
        // cell: a return of 3 puts line at offset 2, and a return of 0 gives -1 and leaves line
        // null.
        int v = findStart(pos, lineAxis) - 1;
        if (v >= 0) {
            this.line = pos.offset(lineAxis, v);
            // Measured from that corner along crossAxis, this is the opening's width.
            this.lineLength = findStart(line, crossAxis);
            if (lineLength < 2 || lineLength > 21) {
                this.line = null;
                this.lineLength = 0;
            }
        }
        
        if (this.line != null) {
            this.runLength = computeRunLength();
        }
    }
    
    /**
     * Walks at most 22 steps while each cell is marked and sits on frame; the count is kept only
     * if the stopping cell is frame, otherwise 0, so an opening not closed by frame reads as zero.
     */
    public int findStart(BlockPos2 pos, Direction3 dir) {
        int v;
        for (v = 0; v < 22 && isMarked(world.getCell(pos.offset(dir, v)).getState()) && world.getCell(pos.offset(dir, v).down()).getState() == Blocks.FRAME; v++) ;
        if (world.getCell(pos.offset(dir, v)).getState() == Blocks.FRAME)
            return v;
        return 0;
    }
    
    public int getRunLength() {
        return runLength;
    }
    
    public int getLineLength() {
        return lineLength;
    }
    
    public int computeRunLength() {
        // Rows are scanned upward from line, and the first row with an unmarked cell or missing
        // side frame stops the scan, leaving runLength as the number of complete rows. Three good
        // rows give 3 and pass; two give 2 and clear everything.
        scan:
        for (runLength = 0; runLength < 21; runLength++) {
            for (int v = 0; v < lineLength; v++) {
                BlockPos2 pos = line.offset(crossAxis, v).up(runLength);
                BlockState2 state = world.getCell(pos).getState();
                
                if (!isMarked(state))
                    break scan;
                
                if (state == Blocks.PAINT) {
                    markCount++;
                }
                
                // the first and last cell of each row must touch the frame on the outer side
                if (v == 0) {
                    state = world.getCell(pos.offset(lineAxis)).getState();
                    if (state != Blocks.FRAME)
                        break scan;
                } else if (v == lineLength - 1) {
                    state = world.getCell(pos.offset(crossAxis)).getState();
                    if (state != Blocks.FRAME)
                        break scan;
                }
            }
        }
        
        // The row above the last complete row must be all frame, otherwise the opening has no
        // closed top.
        for (int v = 0; v < lineLength; v++) {
            if (world.getCell(line.offset(crossAxis, v).up(runLength)).getState() != Blocks.FRAME) {
                runLength = 0;
                break;
            }
        }
        
        if (runLength > 21 || runLength < 3) {
            line = null;
            lineLength = 0;
            runLength = 0;
            return 0;
        }
        
        return runLength;
    }
    
    public boolean isMarked(BlockState2 state) {
        if (state.shapeOption == ShapeOption.air || state == Blocks.FILLER || state == Blocks.PAINT)
            return true;
        return false;
    }
    
    public boolean hasLongRun() {
        if (line != null && lineLength >= 2 && lineLength <= 21 && runLength >= 3 && runLength <= 21)
            return true;
        return false;
    }
    
    /**
     * Needs line set; each cell gets paint whose axis property is the mode.
     */
    public void paintCells() {
        for (int v = 0; v < lineLength; v++) {
            BlockPos2 pos = line.offset(crossAxis, v);
            for (int i = 0; i < runLength; i++) {
                world.setState(pos.up(i), Blocks.PAINT.getDefaultState().with(AxisBlock.AXIS, mode), 2);
            }
        }
    }
    
    public static int getMarkCount(LineScanner scanner) {
        return scanner.markCount;
    }
    
    public static Direction3 getCrossAxis(LineScanner scanner) {
        return scanner.crossAxis;
    }
    
    public static BlockPos2 getLine(LineScanner scanner) {
        return scanner.line;
    }
    
    public static int getLineLength(LineScanner scanner) {
        return scanner.lineLength;
    }
    
    public static int getRunLength(LineScanner scanner) {
        return scanner.runLength;
    }
}
