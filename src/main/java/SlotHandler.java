/**
 * Passes a slot's new stack on to the server the client plays on, as the creative inventory's action
 * (nothing is sent while the client has no server connection).
 */
public class SlotHandler {

    public void setSlot(ItemStack stack, int slot) {
        ClientPlayHandler handler = GameClient.getInstance().playHandler;
        if (handler != null) {
            // The slot and stack go out as given; nothing is checked here.
            handler.getConnection().sendPacket(new C10PacketCreativeInventoryAction(slot, stack));
        }
    }
}
