// Stand-in for the game server: a YAML file's top-level values, read and written by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration
{

    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * A missing or empty file gives an empty configuration.
     */
    public static YamlConfiguration loadConfiguration( File file )
    {

        YamlConfiguration config = new YamlConfiguration();
        try ( Reader reader = new InputStreamReader( new FileInputStream( file ), StandardCharsets.UTF_8 ) )
        {
            Object loaded = new Yaml().load( reader );
            if ( loaded instanceof Map )
            {
                for ( Map.Entry<?, ?> entry : ( ( Map<?, ?> ) loaded ).entrySet() )
                {
                    config.values.put( String.valueOf( entry.getKey() ), entry.getValue() );
                }
            }
        }
        catch ( IOException ignored )
        {
        }
        return config;
    }

    /**
     * The top-level keys in file order; nested keys are not read here.
     */
    public Set<String> getKeys( boolean deep )
    {

        // The deep flag is ignored here; Bukkit with deep true also gives nested keys as dotted
        // paths.
        return values.keySet();
    }

    public String getString( String path )
    {

        Object value = values.get( path );
        return ( value == null ) ? null : value.toString();
    }

    /**
     * Any number as a double; 0 when the value is missing or not a number.
     */
    public double getDouble( String path )
    {

        Object value = values.get( path );
        return ( value instanceof Number ) ? ( ( Number ) value ).doubleValue() : 0;
    }

    /**
     * A null value removes the key.
     */
    public void set( String path, Object value )
    {

        if ( value == null )
        {
            values.remove( path );
        }
        else
        {
            values.put( path, value );
        }
    }

    /**
     * Fails when the file's folder does not exist.
     */
    public void save( File file ) throws IOException
    {

        // Unlike Bukkit, this stub does not create missing parent folders.
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle( DumperOptions.FlowStyle.BLOCK );
        try ( Writer writer = new OutputStreamWriter( new FileOutputStream( file ), StandardCharsets.UTF_8 ) )
        {
            new Yaml( options ).dump( values, writer );
        }
    }

}
