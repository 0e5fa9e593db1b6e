// Stand-in for the game server: the particles of build v1_13_R1.
package net.minecraft.server.v1_13_R1;

import net.minecraft.server.ParticleRegistry;

public class Particle
{

    public static final ParticleRegistry REGISTRY = new ParticleRegistry();

}
