// Stand-in for the game server: the world-particles packet of build v1_9_R2.
package net.minecraft.server.v1_9_R2;

public class PacketPlayOutWorldParticles implements Packet
{

    private EnumParticle a;
    /** Position, offsets and speed. */
    private float        b, c, d, e, f, g, h;
    /** Count. */
    private int          i;
    /** Long distance. */
    private boolean      j;

}
