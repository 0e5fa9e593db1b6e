/*
 * Builds world-particle packets by filling an empty PacketPlayOutWorldParticles through setField:
 * particle enum in a, coordinates in b to d, offsets in e to g, then speed, count and the
 * long-distance flag. sendPacket casts to this version's CraftPlayer and Packet, so it takes only
 * packets from this factory. A failed field write is printed and the packet is still returned.
 */
package app.particle.packet;

import java.lang.reflect.Field;

import net.minecraft.server.v1_12_R1.EnumParticle;
import net.minecraft.server.v1_12_R1.Packet;
import net.minecraft.server.v1_12_R1.PacketPlayOutWorldParticles;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

import app.particle.ParticleType;

public final class ParticlePacketFactoryV1_12R1 implements ParticlePacketFactory
{

    @Override
    public final Object createPacket( ParticleType particle, boolean longDistance, double axisX, double axisY, double axisZ, float offsetX, float offsetY, float offsetZ, float speed, int count )
    {

        PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles();
        setField( packet, "a", EnumParticle.valueOf( particle.getName() ) );
        // Coordinates are cast to float because Field.set unboxes and widens but never narrows, so
        // a boxed Double would be refused by a float field.
        setField( packet, "b", ( float ) axisX );
        setField( packet, "c", ( float ) axisY );
        setField( packet, "d", ( float ) axisZ );
        setField( packet, "e", offsetX );
        setField( packet, "f", offsetY );
        setField( packet, "g", offsetZ );
        setField( packet, "h", speed );
        setField( packet, "i", count );
        setField( packet, "j", longDistance );
        return packet;

    }

    @Override
    public final void sendPacket( Player p, Object packet )
    {

        ( ( CraftPlayer ) p ).getHandle().playerConnection.sendPacket( ( Packet ) packet );
    }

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
