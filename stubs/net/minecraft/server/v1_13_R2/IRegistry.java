// Stand-in for the game server: the registries of build v1_13_R2.
package net.minecraft.server.v1_13_R2;

import net.minecraft.server.ParticleRegistry;

public interface IRegistry
{

    ParticleRegistry PARTICLE_TYPE = new ParticleRegistry();

}
