package app.particle.packet;

import app.particle.ParticleType;

import org.bukkit.entity.Player;

/**
 * Builds and sends world-particle packets for one specific server internals version.
 */
public interface

ParticlePacketFactory
{

	/**
	 * The flag argument is not used by the shown implementations.
	 */
	Object createPacket( ParticleType particle, boolean flag, double axisX, double axisY, double axisZ, float offsetX, float offsetY, float offsetZ, float speed, int count );

	void sendPacket( Player player, Object packet );

}
