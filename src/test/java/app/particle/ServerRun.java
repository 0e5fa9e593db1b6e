package app.particle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.Console;

/**
 * Starts the stand-in server on one build and feeds it console lines, as a player would.
 */
final class ServerRun
{

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private final Console               console;

    ServerRun( String version, File workingDirectory ) throws Exception
    {

        // Autoflush keeps printed lines in the buffer when lines reads it.
        console = new Console( version, workingDirectory, new PrintStream( output, true, "UTF-8" ) );
    }

    /**
     * Feeds the lines and gives the output lines that start with the prefix, such as "[packet]",
     * printed since the last call.
     */
    List<String> lines( String prefix, String... input ) throws Exception
    {

        for ( String line : input )
        {
            // Lines are handled in the given order, so joins must come before a player's commands.
            console.handle( line );
        }
        List<String> found = new ArrayList<>();
        for ( String line : output.toString( "UTF-8" ).split( "\n" ) )
        {
            if ( line.startsWith( prefix ) )
            {
                found.add( line );
            }
        }
        // Clearing the buffer means each call sees only output printed since the last call.
        output.reset();
        return found;
    }

    static File dataFile( File workingDirectory, String id )
    {

        return new File( workingDirectory, "plugins/ParticlePlugin/data/" + id + ".yml" );
    }

}
