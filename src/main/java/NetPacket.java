import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A Netty buffer seen as packet data: var-ints, length-prefixed strings and byte arrays, block
 * positions, item stacks and ids on top of the plain reads and writes.
 */
public class NetPacket {
    private final ByteBuf buf;

    public NetPacket(ByteBuf buf) {
        this.buf = buf;
    }

    public ByteBuf buffer() {
        return this.buf;
    }

    /** Writes the value seven bits a byte, low bits first, the top bit telling that more follow. */
    public void writeVarInt(int value) {
        // While bits remain above the low seven, write seven of them with the top bit set. The
        // shift is unsigned, so a negative value ends after five bytes. For example, 300 is
        // written as 0xAC 0x02.
        while ((value & -128) != 0) {
            this.buf.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        this.buf.writeByte(value);
    }

    public int readVarInt() throws IOException {
        int value = 0;
        // At most five bytes, with shifts 0 to 28; a sixth byte that still has its top bit set
        // throws.
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = this.buf.readByte();
            // At shift 28, only the byte's low four bits fit into the int.
            value |= (b & 127) << shift;
            if ((b & 128) == 0) {
                return value;
            }
        }
        throw new IOException("VarInt too big");
    }

    public void writeString(String text) {
        this.writeByteArray(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Reads a string of at most maxLength characters. */
    public String readString(int maxLength) throws IOException {
        // A UTF-8 character takes up to four bytes, so the byte limit is four times the character
        // limit. The decoded length, counted in Java chars, is checked again after decoding.
        String text = new String(this.readByteArray(maxLength * 4), StandardCharsets.UTF_8);
        if (text.length() > maxLength) {
            throw new IOException("String longer than " + maxLength + ": " + text.length());
        }
        return text;
    }

    public void writeByteArray(byte[] bytes) {
        this.writeVarInt(bytes.length);
        this.buf.writeBytes(bytes);
    }

    /** Reads a length-prefixed array of at most maxLength bytes. */
    public byte[] readByteArray(int maxLength) throws IOException {
        int length = this.readVarInt();
        // A negative length is rejected, and so is one longer than the data left, before any array
        // is allocated for it.
        if (length < 0 || length > maxLength || length > this.buf.readableBytes()) {
            throw new IOException("Bad array length " + length);
        }
        byte[] bytes = new byte[length];
        this.buf.readBytes(bytes);
        return bytes;
    }

    public void writeBlockPos(BlockPos2 pos) {
        this.buf.writeInt(pos.getX());
        this.buf.writeInt(pos.getY());
        this.buf.writeInt(pos.getZ());
    }

    public BlockPos2 readBlockPos() {
        // Java evaluates arguments left to right, so x, y and z are read in the order they were
        // written.
        return new BlockPos2(this.buf.readInt(), this.buf.readInt(), this.buf.readInt());
    }

    /** A stack as its item id (-1: no stack), count and damage. */
    public void writeItemStack(ItemStack stack) {
        // No stack and a stack without an item are both written as -1, with no count or damage
        // after it.
        if (stack == null || stack.getItem() == null) {
            this.buf.writeShort(-1);
        } else {
            this.buf.writeShort(BlockType2.getIdFromItem(stack.getItem()));
            // Only the low eight bits of the count are written.
            this.buf.writeByte(stack.stackSize);
            this.buf.writeShort(stack.getMetadata());
        }
    }

    /** Reads a stack; null for no stack or an unknown item. */
    public ItemStack readItemStack() {
        int id = this.buf.readShort();
        if (id < 0) {
            return null;
        }
        // Count and damage are read even for an unknown item, so the buffer stays aligned for
        // whatever follows.
        int count = this.buf.readByte();
        int damage = this.buf.readShort();
        BlockType2 item = BlockType2.getItemById(id);
        return item == null ? null : new ItemStack(item, count, damage);
    }

    public void writeUuid(UUID id) {
        this.buf.writeLong(id.getMostSignificantBits());
        this.buf.writeLong(id.getLeastSignificantBits());
    }

    public UUID readUuid() {
        // Most significant half first, matching writeUuid; the arguments are evaluated left to
        // right.
        return new UUID(this.buf.readLong(), this.buf.readLong());
    }

    public void writeBytes(ByteBuf source) {
        this.buf.writeBytes(source);
    }

    public void writeBytes(byte[] bytes, int offset, int length) {
        this.buf.writeBytes(bytes, offset, length);
    }

    public int readableBytes() {
        return this.buf.readableBytes();
    }

    public void writeBoolean(boolean value) {
        this.buf.writeBoolean(value);
    }

    public boolean readBoolean() {
        return this.buf.readBoolean();
    }

    public void writeByte(int value) {
        this.buf.writeByte(value);
    }

    public byte readByte() {
        return this.buf.readByte();
    }

    public void writeShort(int value) {
        this.buf.writeShort(value);
    }

    public short readShort() {
        return this.buf.readShort();
    }

    public void writeInt(int value) {
        this.buf.writeInt(value);
    }

    public int readInt() {
        return this.buf.readInt();
    }

    public void writeLong(long value) {
        this.buf.writeLong(value);
    }

    public long readLong() {
        return this.buf.readLong();
    }

    public void writeFloat(float value) {
        this.buf.writeFloat(value);
    }

    public float readFloat() {
        return this.buf.readFloat();
    }

    public void writeDouble(double value) {
        this.buf.writeDouble(value);
    }

    public double readDouble() {
        return this.buf.readDouble();
    }
}
