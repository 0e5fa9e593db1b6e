/*
 * Builds world-particle packets for the layout where the particle sits in j and the coordinates
 * start at a, filling a fresh PacketPlayOutWorldParticles field by field through setField. The
 * particle is found in the server's particle registry by a MinecraftKey built from getName.
 * sendPacket casts to this version's CraftPlayer and Packet, so it accepts only packets from this
 * factory.
 */
package app.particle.packet;

import java.lang.reflect.Field;

import net.minecraft.server.v1_13_R1.MinecraftKey;
import net.minecraft.server.v1_13_R1.Packet;
import net.minecraft.server.v1_13_R1.PacketPlayOutWorldParticles;
import net.minecraft.server.v1_13_R1.Particle;

import org.bukkit.craftbukkit.v1_13_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

import app.particle.ParticleType;

public final class ParticlePacketFactoryV1_13R1 implements ParticlePacketFactory
{

    @Override
    public final Object createPacket( ParticleType particle, boolean longDistance, double axisX, double axisY, double axisZ, float offsetX, float offsetY, float offsetZ, float speed, int count )
    {

        PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles();
        // The registry lookup is evaluated before setField runs, so anything it throws escapes
        // createPacket instead of being printed.
        setField( packet, "j", Particle.REGISTRY.get(new MinecraftKey(particle.getName())) );
        setField( packet, "a", ( float ) axisX );
        setField( packet, "b", ( float ) axisY );
        setField( packet, "c", ( float ) axisZ );
        setField( packet, "d", offsetX );
        setField( packet, "e", offsetY );
        setField( packet, "f", offsetZ );
        setField( packet, "g", speed );
        setField( packet, "h", count );
        setField( packet, "i", longDistance );
        return packet;

    }

    @Override
    public final void sendPacket( Player p, Object packet )
    {

        ( ( CraftPlayer ) p ).getHandle().playerConnection.sendPacket( ( Packet ) packet );
    }

    /**
     * Failures are printed and swallowed, leaving that field at its default.
     */
    private static void setField( Object packet, String name, Object obj )
    {

        try
        {

            Field field = packet.getClass().getDeclaredField( name );
            field.setAccessible( true );
            field.set( packet, obj );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }

    }

}
