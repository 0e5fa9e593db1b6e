// Stand-in for the game server: a player, unversioned; each build's CraftPlayer extends it.
package org.bukkit.craftbukkit.entity;

import java.io.PrintStream;
import java.lang.reflect.Field;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Prints one line for each message and each packet that the player receives.
 */
public class CraftPlayer implements Player
{

    /** Delivers packets to this player. */
    public final PlayerConnection playerConnection = new PlayerConnection();

    private String      name;
    private Location    location;
    private PrintStream out;

    /**
     * Called by the console when the player joins.
     */
    public final void join( String name, Location location, PrintStream out )
    {

        this.name = name;
        this.location = location;
        this.out = out;
    }

    /**
     * The server's side of the player; here the same object.
     */
    public final CraftPlayer getHandle()
    {

        return this;
    }

    @Override
    public final String getName()
    {

        return name;
    }

    @Override
    public final void sendMessage( String message )
    {

        out.println( "[message] " + name + ": " + message );
    }

    @Override
    public final Location getLocation()
    {

        return location;
    }

    public final void setLocation( Location location )
    {

        this.location = location;
    }

    @Override
    public final World getWorld()
    {

        return location.getWorld();
    }

    public final class PlayerConnection
    {

        /**
         * Prints the packet's class and each of its fields with its value.
         */
        public void sendPacket( Object packet )
        {

            // Any object is accepted here; the server's sendPacket takes only a Packet.
            StringBuilder line = new StringBuilder( "[packet] " + name + ": " + packet.getClass().getSimpleName() );
            for ( Field field : packet.getClass().getDeclaredFields() )
            {
                field.setAccessible( true );
                try
                {
                    line.append( ' ' ).append( field.getName() ).append( '=' ).append( field.get( packet ) );
                }
                catch ( IllegalAccessException e )
                {
                    throw new IllegalStateException( e );
                }
            }
            out.println( line );
        }

    }

}
