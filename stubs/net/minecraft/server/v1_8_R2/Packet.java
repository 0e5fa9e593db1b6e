// Stand-in for the game server: what build v1_8_R2 sends to players.
package net.minecraft.server.v1_8_R2;

/**
 * This is empty here; the game's Packet has read and write methods.
 */
public interface Packet
{

}
