// Stand-in for the game server: what build v1_14_R1 sends to players.
package net.minecraft.server.v1_14_R1;

/**
 * This is empty here; the game's Packet has read and write methods.
 */
public interface Packet
{

}
