/*
 * Netty inbound stage that passes each incoming ByteBuf through a CipherHandler built on the given
 * Cipher and emits the result downstream.
 */
import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

import javax.crypto.Cipher;

public class CipherDecoder extends MessageToMessageDecoder {
  private final CipherHandler codec;

  public CipherDecoder(Cipher cipher) {
    this.codec = new CipherHandler(cipher);
  }

  public void decodeBuffer(ChannelHandlerContext ctx, ByteBuf buf, List out) {
    out.add(codec.encode(ctx, buf));
  }

  @Override
  public void decode(ChannelHandlerContext ctx, Object msg, List out) {
    // Casts without checking, so any message that is not a ByteBuf throws ClassCastException.
    decodeBuffer(ctx, (ByteBuf) msg, out);
  }
}
