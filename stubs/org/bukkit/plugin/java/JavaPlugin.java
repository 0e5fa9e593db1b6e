// Stand-in for the game server: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin
{

    private Server                server;
    private PluginDescriptionFile description;
    private File                  dataFolder;

    /**
     * Called once by the server, before onEnable.
     */
    public final void init( Server server, PluginDescriptionFile description, File dataFolder )
    {

        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
    }

    public void onEnable()
    {

    }

    /**
     * Called when a player types one of the commands in plugin.yml.
     */
    public boolean onCommand( CommandSender sender, Command command, String label, String[] args )
    {

        return false;
    }

    public final Server getServer()
    {

        return server;
    }

    public final PluginDescriptionFile getDescription()
    {

        return description;
    }

    public final File getDataFolder()
    {

        return dataFolder;
    }

    public final Logger getLogger()
    {

        return Logger.getLogger( description.getName() );
    }

    /**
     * A file bundled with the plug-in, or null.
     */
    public final InputStream getResource( String name )
    {

        return getClass().getClassLoader().getResourceAsStream( name );
    }

}
