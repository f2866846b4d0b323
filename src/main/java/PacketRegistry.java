/*
 * Maps IRC packet classes to numeric ids by their position in a list, so the order of the
 * constructor's adds defines every id. Sixteen classes take ids 0 to 15, which fit in ID_BITS.
 * getPacketClass turns an id into a class and getPacketId does the reverse; reordering the adds
 * changes both directions.
 */
import de.liquiddev.ircclient.network.IrcPacket;
import de.liquiddev.ircclient.network.packets.Irc00Login;
import de.liquiddev.ircclient.network.packets.Irc01KeepAlive;
import de.liquiddev.ircclient.network.packets.Irc02Info;
import de.liquiddev.ircclient.network.packets.Irc03Chat;
import de.liquiddev.ircclient.network.packets.Irc04AddPlayer;
import de.liquiddev.ircclient.network.packets.Irc05RemovePlayer;
import de.liquiddev.ircclient.network.packets.Irc06ChangeIngameName;
import de.liquiddev.ircclient.network.packets.Irc07ClientCommand;
import de.liquiddev.ircclient.network.packets.Irc08Whisper;
import de.liquiddev.ircclient.network.packets.Irc09JoinServer;
import de.liquiddev.ircclient.network.packets.Irc10LeaveServer;
import de.liquiddev.ircclient.network.packets.Irc11PopupMessage;
import de.liquiddev.ircclient.network.packets.Irc12LocalChat;
import de.liquiddev.ircclient.network.packets.Irc13UpdateRank;
import de.liquiddev.ircclient.network.packets.Irc14Extension;
import de.liquiddev.ircclient.network.packets.Irc15ProtocolVersion;

import java.util.ArrayList;

public class PacketRegistry {
   /**
    * Four bits hold 16 values, matching the 16 classes registered.
    */
   public static final int ID_BITS = 4;
   /**
    * A raw list whose index is the packet id.
    */
   private ArrayList packetClasses = new ArrayList();

   public PacketRegistry() {
      this.packetClasses.add(Irc00Login.class);
      this.packetClasses.add(Irc01KeepAlive.class);
      this.packetClasses.add(Irc02Info.class);
      this.packetClasses.add(Irc03Chat.class);
      this.packetClasses.add(Irc04AddPlayer.class);
      this.packetClasses.add(Irc05RemovePlayer.class);
      this.packetClasses.add(Irc06ChangeIngameName.class);
      this.packetClasses.add(Irc07ClientCommand.class);
      this.packetClasses.add(Irc08Whisper.class);
      this.packetClasses.add(Irc09JoinServer.class);
      this.packetClasses.add(Irc10LeaveServer.class);
      this.packetClasses.add(Irc11PopupMessage.class);
      this.packetClasses.add(Irc12LocalChat.class);
      this.packetClasses.add(Irc13UpdateRank.class);
      this.packetClasses.add(Irc14Extension.class);
      this.packetClasses.add(Irc15ProtocolVersion.class);
   }

   public Class getPacketClass(int id) {
      // Any id outside 0 to size-1 throws IndexOutOfBoundsException from ArrayList.get.
      return (Class)this.packetClasses.get(id);
   }

   public int getPacketId(IrcPacket packet) {
      // A linear scan on the exact runtime class, so a subclass or an unregistered type gives -1.
      return this.packetClasses.indexOf(packet.getClass());
   }

   public int getPacketCount() {
      // Returns 16 as the constructor stands.
      return this.packetClasses.size();
   }
}
