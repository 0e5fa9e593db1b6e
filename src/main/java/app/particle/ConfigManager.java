/*
 * Keeps the plugin's YAML files under its data folder. load copies config.yml and messages.yml
 * from bundled resources when they are absent and then parses both, and each saved particle
 * location lives in its own file under data. getConfig and getMessages return null until load has
 * run. loadLocations reads every file in data back into the plugin's particle and world maps,
 * keyed by file name, so it mirrors what saveLocation writes.
 */
package app.particle;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;

public final class ConfigManager
{

    private ParticlePlugin plugin;
    private File           configFile;
    private YamlConfiguration config;
    private File           messagesFile;
    private YamlConfiguration messages;

    public ConfigManager( ParticlePlugin plugin )
    {

        this.plugin = plugin;
    }

    /**
     * Copies the bundled defaults only when a file is missing, so edits on disk survive a reload;
     * a copy error is thrown on as an UncheckedIOException.
     */
    public final void load()
    {

        // Files.copy does not create parent directories, so the data folder must exist first.
        plugin.getDataFolder().mkdirs();

        configFile = new File( plugin.getDataFolder(), "config.yml" );
        messagesFile = new File( plugin.getDataFolder(), "messages.yml" );

        if ( !configFile.exists() )
        {

            try
            {

                // Files.copy without options fails when the target exists; the exists check above
                // rules that out.
                Files.copy( plugin.getResource( "config.yml" ), configFile.toPath() );
            }
            catch ( IOException e )
            {
                throw new UncheckedIOException( e );
            }
        }

        if ( !messagesFile.exists() )
        {

            try
            {
                Files.copy( plugin.getResource( "messages.yml" ), messagesFile.toPath() );
            }
            catch ( IOException e )
            {
                throw new UncheckedIOException( e );
            }
        }

        config = YamlConfiguration.loadConfiguration( configFile );
        messages = YamlConfiguration.loadConfiguration( messagesFile );

    }

    public final YamlConfiguration getConfig()
    {

        return config;
    }

    public final YamlConfiguration getMessages()
    {

        return messages;
    }

    private File getDataFile( String data )
    {

        return new File( plugin.getDataFolder(), data );
    }

    private static YamlConfiguration loadConfig( File f )
    {

        return YamlConfiguration.loadConfiguration( f );
    }

    /**
     * Writes one file per id; saving an existing id overwrites its values. A write error is thrown
     * on as an UncheckedIOException.
     */
    public final void saveLocation( String id, String particle, String world, double x, double y, double z )
    {

        File file = new File( plugin.getDataFolder(), "/data/" + id + ".yml" );
        // Creates the data folder on the first save so config.save has somewhere to write.
        file.getParentFile().mkdirs();
        // Starting from the file's current contents keeps any keys besides these five when an id
        // is saved again.
        YamlConfiguration config = YamlConfiguration.loadConfiguration( file );

        config.set( "World", world );
        config.set( "X", x );
        config.set( "Y", y );
        config.set( "Z", z );
        config.set( "Particle", particle );

        try
        {
            config.save( file );
        }
        catch ( IOException e )
        {
            throw new UncheckedIOException( e );
        }
    }

    public final void deleteLocation( String id )
    {

        // Only the file goes; a missing id is not an error, and entries already loaded into the
        // plugin's maps stay.
        File file = new File( plugin.getDataFolder(), "/data/" + id + ".yml" );
        try
        {
            Files.deleteIfExists( file.toPath() );
        }
        catch ( IOException e )
        {
            throw new UncheckedIOException( e );
        }
    }

    public final void loadLocations()
    {

        File folder = new File( plugin.getDataFolder(), "/data/" );
        // No folder means nothing was ever saved, so there is nothing to load.
        if ( !folder.exists() )
        {
            return;
        }

        for ( File file : folder.listFiles() )
        {
            // Reverses saveLocation's naming: spawn.yml gives id spawn.
            String id = file.getName().replace( ".yml", "" );
            YamlConfiguration config = YamlConfiguration.loadConfiguration( file );

            // ParticleType.valueOf throws if the stored Particle name is missing or unknown; that
            // file is skipped with a warning, in neither map, and the others still load.
            try
            {
                // Missing X, Y or Z read as 0.0; an id already in the maps is overwritten, and ids
                // no longer on disk are not removed.
                plugin.getLocationParticles().put( id, plugin.createParticle( ParticleType.valueOf( config.getString( "Particle" ) ), config.getDouble( "X" ), config.getDouble( "Y" ), config.getDouble( "Z" ) ) );
                plugin.getLocationWorlds().put( id, config.getString( "World" ) );
            }
            catch ( IllegalArgumentException | NullPointerException e )
            {
                plugin.getLogger().warning( "Skipped " + file.getName() + ": " + e.getMessage() );
            }

        }
    }

}
