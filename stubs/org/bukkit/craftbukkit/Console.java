// Stand-in for the game server: a console that loads the plug-in and plays its players' part.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Reads lines such as "join Alex world", "move Alex 1 2 3", "cmd Alex particle reload", "tick 20"
 * and "quit Alex", and prints one line for each message and packet that a player receives.
 */
public final class Console
{

    private final String             version;
    private final CraftServer        server;
    private final JavaPlugin         plugin;
    private final PrintStream        out;
    private final Map<String, World> worlds = new HashMap<>();

    /**
     * Starts the server of that build, such as v1_8_R3, and enables the plug-in that plugin.yml
     * names, with its data folder plugins/<name> under the working directory. A build with no
     * server class here runs the unversioned server.
     */
    public Console( String version, File workingDirectory, PrintStream out ) throws ReflectiveOperationException
    {

        this.version = version;
        this.out = out;
        server = ( CraftServer ) versioned( "org.bukkit.craftbukkit." + version + ".CraftServer", CraftServer.class );
        if ( server.getClass() == CraftServer.class )
        {
            out.println( "No server build " + version + " here: the unversioned server runs" );
        }
        PluginDescriptionFile description = new PluginDescriptionFile( Console.class.getClassLoader().getResourceAsStream( "plugin.yml" ) );
        plugin = ( JavaPlugin ) Class.forName( description.getMain() ).newInstance();
        plugin.init( server, description, new File( workingDirectory, "plugins/" + description.getName() ) );
        plugin.onEnable();
    }

    private static Object versioned( String name, Class<?> unversioned ) throws ReflectiveOperationException
    {

        try
        {
            return Class.forName( name ).newInstance();
        }
        catch ( ClassNotFoundException e )
        {
            return unversioned.newInstance();
        }
    }

    /**
     * Carries out one input line; a line it does not understand gets one line that says so.
     */
    public void handle( String line ) throws ReflectiveOperationException
    {

        String[] words = line.trim().split( "\\s+" );
        try
        {
            if ( words[ 0 ].isEmpty() || run( words ) )
            {
                return;
            }
        }
        catch ( IndexOutOfBoundsException | NumberFormatException e )
        {
            // Too few words or a bad number: not understood either.
        }
        catch ( RuntimeException e )
        {
            out.println( "Error: " + e );
            return;
        }
        out.println( "Not understood: " + line );
    }

    private boolean run( String[] words ) throws ReflectiveOperationException
    {

        CraftPlayer player = ( words.length > 1 ) ? server.getPlayer( words[ 1 ] ) : null;
        if ( words[ 0 ].equals( "join" ) && player == null )
        {
            World world = worlds.computeIfAbsent( words[ 2 ], World::new );
            player = ( CraftPlayer ) versioned( "org.bukkit.craftbukkit." + version + ".entity.CraftPlayer", CraftPlayer.class );
            player.join( words[ 1 ], new Location( world, 0, 0, 0 ), out );
            server.addPlayer( player );
            server.getPluginManager().callEvent( new PlayerJoinEvent( player ) );
        }
        else if ( words[ 0 ].equals( "move" ) && player != null )
        {
            Location to = new Location( player.getWorld(), Double.parseDouble( words[ 2 ] ), Double.parseDouble( words[ 3 ] ), Double.parseDouble( words[ 4 ] ) );
            player.setLocation( to );
            server.getPluginManager().callEvent( new PlayerMoveEvent( player ) );
        }
        else if ( words[ 0 ].equals( "cmd" ) && player != null )
        {
            String label = words[ 2 ];
            if ( plugin.getDescription().getCommands().containsKey( label ) )
            {
                plugin.onCommand( player, new Command( label ), label, Arrays.copyOfRange( words, 3, words.length ) );
            }
            else
            {
                player.sendMessage( "Unknown command: /" + label );
            }
        }
        else if ( words[ 0 ].equals( "tick" ) && words.length <= 2 )
        {
            for ( int tick = ( words.length > 1 ) ? Integer.parseInt( words[ 1 ] ) : 1; tick > 0; tick-- )
            {
                server.getScheduler().tick();
            }
        }
        else if ( words[ 0 ].equals( "quit" ) && player != null )
        {
            server.getPluginManager().callEvent( new PlayerQuitEvent( player ) );
            server.removePlayer( player );
        }
        else
        {
            return false;
        }
        return true;
    }

    /**
     * Takes the server build as its argument, v1_14_R1 when none is given, and reads input lines
     * to the end.
     */
    public static void main( String[] args ) throws Exception
    {

        Console console = new Console( ( args.length > 0 ) ? args[ 0 ] : "v1_14_R1", new File( "." ), System.out );
        BufferedReader in = new BufferedReader( new InputStreamReader( System.in ) );
        for ( String line = in.readLine(); line != null; line = in.readLine() )
        {
            console.handle( line );
        }
    }

}
