// Stand-in for the game server: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile
{

    private final Map<String, Object> values;

    public PluginDescriptionFile( InputStream stream )
    {

        values = new Yaml().load( stream );
    }

    public String getName()
    {

        // A missing name gives the string "null"; Bukkit rejects such a file.
        return String.valueOf( values.get( "name" ) );
    }

    public String getVersion()
    {

        return String.valueOf( values.get( "version" ) );
    }

    /**
     * The class that the server creates and enables.
     */
    public String getMain()
    {

        return String.valueOf( values.get( "main" ) );
    }

    /**
     * The commands that the plug-in declares, by name; empty when it declares none.
     */
    @SuppressWarnings( "unchecked" )
    public Map<String, Object> getCommands()
    {

        Object commands = values.get( "commands" );
        return ( commands instanceof Map ) ? ( Map<String, Object> ) commands : Collections.emptyMap();
    }

}
