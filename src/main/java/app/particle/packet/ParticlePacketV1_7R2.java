/*
 * Constructs a particle packet for the v1_7_R2 server and sends it to one player. createPacket
 * sets each private field of the packet through setPacketField, and sendPacket must be given the
 * object createPacket returned.
 */
package app.particle.packet;

import java.lang.reflect.Field;

import net.minecraft.server.v1_7_R2.Packet;
import net.minecraft.server.v1_7_R2.PacketPlayOutWorldParticles;

import org.bukkit.craftbukkit.v1_7_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

import app.particle.ParticleType;

public final class ParticlePacketV1_7R2
implements ParticlePacketFactory {
	@Override
	public final Object createPacket(ParticleType type, boolean longDistance, double x, double y, double z, float offsetX, float offsetY, float offsetZ, float particleData, int count)
	{
		PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles();
		setPacketField(packet, "a", type.getName());
		// Precision drops in the float cast: 1234567.89 turns into 1234567.875, because floats
		// there are spaced 0.125 apart.
		setPacketField(packet, "b", (float) x);
		setPacketField(packet, "c", (float) y);
		setPacketField(packet, "d", (float) z);
		setPacketField(packet, "e", offsetX);
		setPacketField(packet, "f", offsetY);
		setPacketField(packet, "g", offsetZ);
		setPacketField(packet, "h", particleData);
		setPacketField(packet, "i", count);

		return packet;
	}

	@Override
	public final void sendPacket(Player player, Object packet) {
		((CraftPlayer) player).getHandle().playerConnection.sendPacket((Packet) packet);
	}

	/**
	 * Errors while finding or setting the field are printed, not thrown, so the caller gets a
	 * packet with that field unchanged.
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
