/*
 * A Netty outbound encoder that encrypts each outgoing ByteBuf through a CipherHandler wrapping
 * the given Cipher and writes the result into Netty's output buffer.
 */
import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import javax.crypto.Cipher;

public class CipherEncoder extends MessageToByteEncoder {

    private final CipherHandler encryptor;

    public CipherEncoder(Cipher cipher) {
        this.encryptor = new CipherHandler(cipher);
    }

    public void encrypt(ChannelHandlerContext context, ByteBuf in, ByteBuf out) {
        this.encryptor.encodeInto(in, out);
    }

    public void encode(ChannelHandlerContext context, Object message, ByteBuf out) {
        // Every message is cast to ByteBuf before it is encrypted.
        this.encrypt(context, (ByteBuf)message, out);
    }
}
