package app.particle;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import app.particle.packet.ParticlePacketFactory;

/**
 * The class the server loads: picks the packet factory of the running server build, shows saved
 * and player particles on a repeating task and answers the /particle command.
 */
public final class ParticlePlugin extends JavaPlugin
{

    /** The running server build, such as v1_8_R3: the last part of the server class's package. */
    public static String serverVersion;
    /** The minor game version of that build, such as 8. */
    public static int    minorVersion;

    /**
     * Saved location ids map to their world here and to their built packet in locationParticles;
     * set and remove always change both.
     */
    private ParticlePacketFactory   factory;
    private ConfigManager           configManager;
    private Messages                messages;
    private HashMap<String, String> locationWorlds    = new HashMap<>();
    private HashMap<String, Object> locationParticles = new HashMap<>();
    /**
     * One particle per player, keyed by the Player object; a second /particle player replaces the
     * first.
     */
    private HashMap<Player, Object> playerParticles   = new HashMap<>();

    @Override
    public void onEnable()
    {

        // The server class's package looks like org.bukkit.craftbukkit.v1_8_R3, so the text after
        // the last dot is the build.
        String serverPackage = getServer().getClass().getPackage().getName();
        serverVersion = serverPackage.substring( serverPackage.lastIndexOf( '.' ) + 1 );
        factory = findFactory();
        if ( factory == null )
        {
            // Nothing else is set up on this path: no config, messages, listener or repeating
            // task.
            getLogger().warning( "No particle packets for server version " + serverVersion );
            return;
        }
        // For example, v1_8_R3 splits to 8. This must be set before any packet is built, since
        // ParticleType.getName reads it.
        minorVersion = Integer.parseInt( serverVersion.split( "_" )[ 1 ] );

        configManager = new ConfigManager( this );
        configManager.load();
        messages = new Messages( this );
        configManager.loadLocations();
        getServer().getPluginManager().registerEvents( new PlayerListener( this ), this );

        // Period is read as a double and cut to whole ticks, so 20.9 gives 20. The first run also
        // waits one period.
        long period = ( long ) configManager.getConfig().getDouble( "Period" );
        getServer().getScheduler().scheduleSyncRepeatingTask( this, this::showParticles, period, period );
    }

    /**
     * Factories carry the build in their name in one of two forms, such as
     * ParticlePacketFactoryV1_5R1 and ParticlePacketV1_8R1; null when neither exists.
     */
    private static ParticlePacketFactory findFactory()
    {

        // Worked example: v1_8_R3 becomes 1_8_R3, then 1_8R3, then the suffix V1_8R3.
        String suffix = "V" + serverVersion.substring( 1 ).replace( "_R", "R" );
        // ParticlePacketFactory names are tried before ParticlePacket names, and the first class
        // that loads wins.
        for ( String name : new String[] { "ParticlePacketFactory", "ParticlePacket" } )
        {
            try
            {
                // A missing class, or one without an accessible no-argument constructor, moves on
                // to the next form. A class that is not a ParticlePacketFactory throws
                // ClassCastException, which is not caught.
                return ( ParticlePacketFactory ) Class.forName( "app.particle.packet." + name + suffix ).newInstance();
            }
            catch ( ReflectiveOperationException ignored )
            {
            }
        }
        return null;
    }

    /**
     * Sends each saved location's packet to the online players of its world, and each player
     * particle's packet to the online players of its owner's world.
     */
    private void showParticles()
    {

        // Runs on the main thread as a sync task. Each player gets every matching packet each
        // period.
        for ( Player player : getServer().getOnlinePlayers() )
        {
            String world = player.getWorld().getName();
            for ( Map.Entry<String, Object> entry : locationParticles.entrySet() )
            {
                // An id with no world entry compares against null, so its packet is never sent.
                if ( world.equals( locationWorlds.get( entry.getKey() ) ) )
                {
                    factory.sendPacket( player, entry.getValue() );
                }
            }
            for ( Map.Entry<Player, Object> entry : playerParticles.entrySet() )
            {
                // The owner's current world counts, so the owner also gets its own particle.
                if ( world.equals( entry.getKey().getWorld().getName() ) )
                {
                    factory.sendPacket( player, entry.getValue() );
                }
            }
        }
    }

    /**
     * Builds the running build's packet for one particle; offsets, speed and count come from
     * config.yml.
     */
    public Object createParticle( ParticleType type, double x, double y, double z )
    {

        // Offsets, speed and count are fixed into the packet when it is built. A later reload
        // leaves existing packets as they are. Missing keys read as 0.
        YamlConfiguration config = configManager.getConfig();
        // Count is cut, so 10.7 gives 10. In the tests, the true shows as j=true below 1.13 and
        // i=true from 1.13 on.
        return factory.createPacket( type, true, x, y, z, ( float ) config.getDouble( "OffsetX" ), ( float ) config.getDouble( "OffsetY" ), ( float ) config.getDouble( "OffsetZ" ), ( float ) config.getDouble( "Speed" ), ( int ) config.getDouble( "Count" ) );
    }

    @Override
    public boolean onCommand( CommandSender sender, Command command, String label, String[] args )
    {

        // Always returning true keeps Bukkit from printing the command's usage text.
        sender.sendMessage( messages.translate( runCommand( sender, args ) ) );
        return true;
    }

    /**
     * Carries out one /particle subcommand and gives the messages.yml key of its answer.
     */
    private String runCommand( CommandSender sender, String[] args )
    {

        // Subcommand names are case-sensitive. A known name with too few arguments falls through
        // to Usage.
        String subcommand = ( args.length > 0 ) ? args[ 0 ] : "";
        if ( subcommand.equals( "set" ) && args.length >= 3 )
        {
            ParticleType type = findType( args[ 2 ] );
            if ( type == null )
            {
                return "UnknownType";
            }
            // The sender must be a Player; any other sender throws ClassCastException here.
            Location location = ( ( Player ) sender ).getLocation();
            String world = location.getWorld().getName();
            // Reusing an id overwrites its file and replaces its world and packet in both maps.
            configManager.saveLocation( args[ 1 ], type.name(), world, location.getX(), location.getY(), location.getZ() );
            locationWorlds.put( args[ 1 ], world );
            locationParticles.put( args[ 1 ], createParticle( type, location.getX(), location.getY(), location.getZ() ) );
            return "Saved";
        }
        if ( subcommand.equals( "remove" ) && args.length >= 2 )
        {
            // Only the in-memory map is checked, not the data files.
            if ( !locationParticles.containsKey( args[ 1 ] ) )
            {
                return "NoSuchId";
            }
            configManager.deleteLocation( args[ 1 ] );
            locationWorlds.remove( args[ 1 ] );
            locationParticles.remove( args[ 1 ] );
            return "Removed";
        }
        if ( subcommand.equals( "player" ) && args.length >= 2 )
        {
            ParticleType type = findType( args[ 1 ] );
            if ( type == null )
            {
                return "UnknownType";
            }
            Player player = ( Player ) sender;
            Location location = player.getLocation();
            playerParticles.put( player, createParticle( type, location.getX(), location.getY(), location.getZ() ) );
            return "PlayerSet";
        }
        if ( subcommand.equals( "reload" ) )
        {
            // Only config and messages are reloaded. Saved locations and built packets stay as
            // they are.
            configManager.load();
            messages.reload();
            return "Reloaded";
        }
        return "Usage";
    }

    /**
     * The particle with exactly that constant name, or null.
     */
    private static ParticleType findType( String name )
    {

        for ( ParticleType type : ParticleType.values() )
        {
            if ( type.name().equals( name ) )
            {
                return type;
            }
        }
        return null;
    }

    /**
     * Overwrites one private packet field by name, as the factories do; a failure is only
     * printed.
     */
    public static void setField( Object packet, String name, Object value )
    {

        try
        {
            // getDeclaredField sees only the packet's own class, not inherited fields. On failure
            // the field keeps its old value.
            Field field = packet.getClass().getDeclaredField( name );
            field.setAccessible( true );
            field.set( packet, value );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    public ConfigManager getConfigManager()
    {

        return configManager;
    }

    /**
     * These getters return the live maps, not copies, so changes show on the next run.
     */
    public HashMap<String, String> getLocationWorlds()
    {

        return locationWorlds;
    }

    public HashMap<String, Object> getLocationParticles()
    {

        return locationParticles;
    }

    public HashMap<Player, Object> getPlayerParticles()
    {

        return playerParticles;
    }

}
