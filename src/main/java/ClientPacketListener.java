/**
 * Declares one void handler for each packet type, each taking its own C-prefixed packet class, and
 * extends PacketListener. An implementation receives every decoded packet through the method that
 * matches its class. The types cover chat, tab completion, inventory windows, enchanting, entity
 * use, movement, abilities, digging, placement, held items, signs, spectating, settings,
 * keep-alive and resource pack status. None of these methods returns a value, so any reply or
 * change of state happens inside the implementation.
 */
public interface ClientPacketListener extends PacketListener {
    void handleAnimation(C0APacketAnimation packetIn);

    void handleChatMessage(C01PacketChatMessage packetIn);

    void handleTabComplete(C14PacketTabComplete packetIn);

    void handleClientStatus(C16PacketClientStatus packetIn);

    void handleClientSettings(C15PacketClientSettings packetIn);

    void handleConfirmTransaction(C0FPacketConfirmTransaction packetIn);

    void handleEnchantItem(C11PacketEnchantItem packetIn);

    void handleClickWindow(C0EPacketClickWindow packetIn);

    void handleCloseWindow(C0DPacketCloseWindow packetIn);

    void handleCustomPayload(C17PacketCustomPayload packetIn);

    void handleUseEntity(C02PacketUseEntity packetIn);

    void handleKeepAlive(C00PacketKeepAlive packetIn);

    void handlePlayer(C03PacketPlayer packetIn);

    void handlePlayerAbilities(C13PacketPlayerAbilities packetIn);

    void handlePlayerDigging(C07PacketPlayerDigging packetIn);

    void handleEntityAction(C0BPacketEntityAction packetIn);

    void handleInput(C0CPacketInput packetIn);

    void handleHeldItemChange(C09PacketHeldItemChange packetIn);

    void handleCreativeInventoryAction(C10PacketCreativeInventoryAction packetIn);

    void handleUpdateSign(C12PacketUpdateSign packetIn);

    void handlePlayerBlockPlacement(C08PacketPlayerBlockPlacement packetIn);

    void handleSpectate(C18PacketSpectate packetIn);

    void handleResourcePackStatus(C19PacketResourcePackStatus packetIn);
}
