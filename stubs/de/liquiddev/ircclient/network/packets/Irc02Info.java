package de.liquiddev.ircclient.network.packets;

import de.liquiddev.ircclient.network.IrcPacket;

/**
 * Stand-in for a packet class of the IRC chat client library (served by no registry); the packet
 * table only names its class.
 */
public class Irc02Info extends IrcPacket {
}
