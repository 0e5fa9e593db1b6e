// Stand-in for the game server: the world-particles packet of build v1_14_R1.
package net.minecraft.server.v1_14_R1;

import net.minecraft.server.ParticleRegistry;

public class PacketPlayOutWorldParticles implements Packet
{

    /** Position, offsets and speed. */
    private float                 a, b, c, d, e, f, g;
    /** Count. */
    private int                   h;
    /** Long distance. */
    private boolean               i;
    /**
     * In the game, j is a ParticleParam.
     */
    private ParticleRegistry.Type j;

}
