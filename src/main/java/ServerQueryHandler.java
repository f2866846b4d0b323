/**
 * Packet listener with one callback for ping packets and one for query packets.
 */
public interface ServerQueryHandler extends PacketListener {
   void handlePing(C01PacketPing ping);

   void handleQuery(C00PacketServerQuery query);
}
