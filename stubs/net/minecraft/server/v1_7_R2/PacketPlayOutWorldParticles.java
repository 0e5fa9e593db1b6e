// Stand-in for the game server: the world-particles packet of build v1_7_R2.
package net.minecraft.server.v1_7_R2;

public class PacketPlayOutWorldParticles implements Packet
{

    /** Particle name. */
    private String  a;
    /** Position, offsets and speed. */
    private float   b, c, d, e, f, g, h;
    /** Count. */
    private int     i;

}
