// Stand-in for the game server: the registries of build v1_14_R1.
package net.minecraft.server.v1_14_R1;

import net.minecraft.server.ParticleRegistry;

public interface IRegistry
{

    ParticleRegistry PARTICLE_TYPE = new ParticleRegistry();

}
