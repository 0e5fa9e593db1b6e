// Stand-in for the game server: what build v1_6_R3 sends to players.
package net.minecraft.server.v1_6_R3;

/**
 * This is empty here; the game's Packet has read and write methods.
 */
public interface Packet
{

}
