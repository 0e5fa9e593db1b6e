/*
 * Creates a particle packet for the v1_8_R2 server and delivers it to a single player.
 * createPacket turns the particle name into the server enum and fills each private field via
 * setPacketField, and sendPacket takes the object it returns.
 */
package app.particle.packet;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R2.EnumParticle;
import net.minecraft.server.v1_8_R2.Packet;
import net.minecraft.server.v1_8_R2.PacketPlayOutWorldParticles;

import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

import app.particle.ParticleType;

public final class ParticlePacketV1_8R2
implements ParticlePacketFactory {
	@Override
	public final Object createPacket(ParticleType type, boolean longDistance, double x, double y, double z, float offsetX, float offsetY, float offsetZ, float particleData, int count)
	{
		PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles();
		// An unknown name makes valueOf throw IllegalArgumentException, which escapes createPacket
		// because the catch only covers setPacketField's body.
		setPacketField(packet, "a", EnumParticle.valueOf(type.getName()));
		// The float cast rounds: 1234567.89 becomes 1234567.875.
		setPacketField(packet, "b", (float) x);
		setPacketField(packet, "c", (float) y);
		setPacketField(packet, "d", (float) z);
		setPacketField(packet, "e", offsetX);
		setPacketField(packet, "f", offsetY);
		setPacketField(packet, "g", offsetZ);
		setPacketField(packet, "h", particleData);
		setPacketField(packet, "i", count);
		// Field j holds the longDistance flag passed by the caller.
		setPacketField(packet, "j", longDistance);

		return packet;
	}

	@Override
	public final void sendPacket(Player player, Object packet) {
		((CraftPlayer) player).getHandle().playerConnection.sendPacket((Packet) packet);
	}

	/**
	 * Errors are only printed.
	 */
	private static void setPacketField(Object packet, String field, Object argument) {
		try {
			Field f = packet.getClass().getDeclaredField(field);
			f.setAccessible(true);
			f.set(packet, argument);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
