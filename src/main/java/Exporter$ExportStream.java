/*
 * Collects written bytes in memory, starting at a capacity of 8096; close hands the backing buffer
 * and its filled byte count to the owner's store under group and tag.
 */
import java.io.ByteArrayOutputStream;

public class Exporter$ExportStream extends ByteArrayOutputStream {
    private final int group;
    private final int tag;
    public final Exporter owner;
 
    public Exporter$ExportStream(Exporter owner, int group, int tag) {
       super(8096);
       this.owner = owner;
       this.group = group;
       this.tag = tag;
    }
 
    @Override
    public void close() {
       this.owner.store(this.group, this.tag, this.buf, this.count);
    }
 }
