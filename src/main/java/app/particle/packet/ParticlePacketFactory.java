package app.particle.packet;

import app.particle.ParticleType;

import org.bukkit.entity.Player;

/**
 * Builds and sends world-particle packets for one specific server internals version.
 */
public interface ParticlePacketFactory
{

	/**
	 * longDistance asks for long-distance packets, shown to far players; builds before 1.8 have no
	 * such field.
	 */
	Object createPacket( ParticleType particle, boolean longDistance, double axisX, double axisY, double axisZ, float offsetX, float offsetY, float offsetZ, float speed, int count );

	void sendPacket( Player player, Object packet );

}
