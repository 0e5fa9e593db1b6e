/*
 * Builds particle packets as a Packet63WorldParticles, writing private fields by name through
 * setField: name in a, then coordinates, offsets, speed and count in b to i. sendPacket casts to
 * this version's CraftPlayer and Packet. So a packet from another factory fails there.
 */
package app.particle.packet;

import java.lang.reflect.Field;

import net.minecraft.server.v1_5_R2.Packet;
import net.minecraft.server.v1_5_R2.Packet63WorldParticles;

import org.bukkit.craftbukkit.v1_5_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

import app.particle.ParticleType;

public final class ParticlePacketFactoryV1_5R2 implements ParticlePacketFactory
{

	@Override
	public final Object createPacket( ParticleType particle, boolean longDistance, double axisX, double axisY, double axisZ, float offsetX, float offsetY, float offsetZ, float speed, int count )
	{

		Packet63WorldParticles packet = new Packet63WorldParticles();
		// The name is stored as given with no lookup, so an unknown name is not rejected here.
		setField( packet, "a", particle.getName() );
		setField( packet, "b", ( float ) axisX );
		setField( packet, "c", ( float ) axisY );
		setField( packet, "d", ( float ) axisZ );
		setField( packet, "e", offsetX );
		setField( packet, "f", offsetY );
		setField( packet, "g", offsetZ );
		setField( packet, "h", speed );
		setField( packet, "i", count );
		return packet;

	}

	@Override
	public final void sendPacket( Player p, Object packet )
	{
		( (CraftPlayer) p).getHandle().playerConnection.sendPacket( ( Packet )packet );
	}

	/**
	 * Errors are printed and swallowed, leaving that field unset.
	 */
	private static void setField( Object packet, String name, Object obj )
	{

		try
		{

			Field field = packet.getClass().getDeclaredField( name );
			field.setAccessible( true );
			field.set( packet, obj );
		}
		catch (Exception e)
		{

			e.printStackTrace();
		}

	}

}
