package de.liquiddev.ircclient.network;

/**
 * Stand-in for the IRC chat client library (served by no registry): the base type of its packets,
 * which the packet table looks up by class.
 */
public abstract class IrcPacket {
}
